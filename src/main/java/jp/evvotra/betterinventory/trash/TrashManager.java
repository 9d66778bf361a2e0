/*
 * Keeps, per key of the TRASH map, a newest-first deque of copied stacks, each with a nanoTime
 * deadline, and answers the three actions from handle. DELETE copies the stack that method_34255
 * returns to the front of the deque, trims the deque, and passes class_1799.field_8037 to
 * method_34254. RESTORE pops the front entry back through method_34254. Each action ends in
 * sendState, which purges expired entries, drops an empty deque and sends the front stack with its
 * remaining 50 ms ticks.
 */
package jp.evvotra.betterinventory.trash;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import jp.evvotra.betterinventory.BetterInventoryMod;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public final class TrashManager {
	public static final int RECOVERY_SECONDS = 30;
	private static final int MAX_RECOVERABLE_STACKS = 9;
	private static final long RECOVERY_NANOS = TimeUnit.SECONDS.toNanos(RECOVERY_SECONDS);
	/**
	 * Keys are held weakly, so a deque can go once its key is otherwise unreachable; deques are
	 * also removed explicitly when they empty.
	 */
	private static final Map<class_3222, Deque<TrashEntry>> TRASH = new WeakHashMap<>();

	private TrashManager() {
	}

	/**
	 * A null action, such as Action.fromId gives for an unknown id, does nothing and sends no
	 * state.
	 */
	public static void handle(class_3222 player, class_1703 handler, Action action) {
		if (action == null) {
			return;
		}

		switch (action) {
			case DELETE -> deleteCursorStack(player, handler);
			case RESTORE -> restoreLastStack(player, handler);
			case SYNC -> sendState(player);
		}
	}

	private static void deleteCursorStack(class_3222 player, class_1703 handler) {
		class_1799 cursorStack = handler.method_34255();
		if (cursorStack.method_7960()) {
			sendState(player);
			return;
		}

		Deque<TrashEntry> entries = TRASH.computeIfAbsent(player, unused -> new ArrayDeque<>());
		// Purging before adding keeps expired entries from counting toward the nine-stack cap.
		purgeExpired(entries);
		entries.addFirst(new TrashEntry(cursorStack.method_7972(), System.nanoTime() + RECOVERY_NANOS));
		// Oldest entries sit at the tail and go first, so a tenth delete drops the oldest of the
		// ten.
		while (entries.size() > MAX_RECOVERABLE_STACKS) {
			entries.removeLast();
		}
		handler.method_34254(class_1799.field_8037);
		handler.method_7623();
		sendState(player);
	}

	private static void restoreLastStack(class_3222 player, class_1703 handler) {
		Deque<TrashEntry> entries = TRASH.get(player);
		if (entries == null) {
			sendState(player);
			return;
		}
		purgeExpired(entries);

		// Restores only when method_7960 holds for the current stack, so that stack is never
		// overwritten; expired entries were just purged, so a timed-out stack is never restored.
		if (!handler.method_34255().method_7960() || entries.isEmpty()) {
			sendState(player);
			return;
		}

		TrashEntry restored = entries.removeFirst();
		// A fresh copy is handed out, so the stored stack is not passed to the handler itself.
		handler.method_34254(restored.stack().method_7972());
		handler.method_7623();

		if (entries.isEmpty()) {
			TRASH.remove(player);
		}
		sendState(player);
	}

	private static void sendState(class_3222 player) {
		Deque<TrashEntry> entries = TRASH.get(player);
		if (entries != null) {
			purgeExpired(entries);
			if (entries.isEmpty()) {
				TRASH.remove(player);
				entries = null;
			}
		}

		class_1799 stack = class_1799.field_8037;
		int remainingTicks = 0;

		if (entries != null) {
			TrashEntry entry = entries.peekFirst();
			if (entry != null) {
				stack = entry.stack();
				// Clamped because time may pass the deadline after the purge. Example: 2.5 s left
				// gives (2500 ms + 50 ms - 1 ns) / 50 ms = 50 ticks; 1 ns left gives 1 tick.
				long remainingNanos = Math.max(0L, entry.expiresAtNanos() - System.nanoTime());
				// Remaining time in 50 ms ticks, rounded up
				remainingTicks = (int) Math.min(Integer.MAX_VALUE,
						(remainingNanos + TimeUnit.MILLISECONDS.toNanos(50L) - 1L) / TimeUnit.MILLISECONDS.toNanos(50L));
			}
		}

		class_2540 buffer = PacketByteBufs.create();
		buffer.method_10793(stack);
		buffer.method_10804(remainingTicks);
		ServerPlayNetworking.send(player, BetterInventoryMod.TRASH_STATE_PACKET, buffer);
	}

	private static void purgeExpired(Deque<TrashEntry> entries) {
		long now = System.nanoTime();
		// An entry whose deadline equals now counts as expired.
		entries.removeIf(entry -> entry.expiresAtNanos() <= now);
	}

	public enum Action {
		DELETE(0),
		RESTORE(1),
		SYNC(2);

		private final int id;

		Action(int id) {
			this.id = id;
		}

		public int id() {
			return id;
		}

		/**
		 * Linear search over the three constants; any id other than 0, 1 or 2 yields null.
		 */
		public static Action fromId(int id) {
			for (Action action : values()) {
				if (action.id == id) {
					return action;
				}
			}
			return null;
		}
	}

	private record TrashEntry(class_1799 stack, long expiresAtNanos) {
	}
}
