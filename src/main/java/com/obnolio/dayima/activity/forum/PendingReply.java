package com.obnolio.dayima.activity.forum;

/**
 * A post on its way to the server: the topic (or category), the floor and the text.
 */
final class PendingReply {
    final int targetId;
    final int floor;
    final String body;

    PendingReply(int targetId, int floor, String body) {
        this.targetId = targetId;
        this.floor = floor;
        this.body = body;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PendingReply)) {
            return false;
        }
        PendingReply other = (PendingReply) o;
        return targetId == other.targetId && floor == other.floor && body.equals(other.body);
    }

    @Override
    public final int hashCode() {
        return (targetId * 31 + floor) * 31 + body.hashCode();
    }
}
