package com.obnolio.dayima.activity.forum;

import java.util.HashSet;

/**
 * The posts still being sent, shared by the editors of the process.
 */
final class ReplyCache {
    private final HashSet<PendingReply> pending = new HashSet<PendingReply>();

    final synchronized void add(PendingReply reply) {
        pending.add(reply);
    }

    final synchronized boolean contains(PendingReply reply) {
        return pending.contains(reply);
    }

    final synchronized void remove(PendingReply reply) {
        pending.remove(reply);
    }
}
