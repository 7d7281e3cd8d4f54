/*
 * Immutable value holding a feed entry's uri, a local flag and three optional strings, compared by
 * value. The main constructor rejects a null uri. The masked constructor lets callers leave out
 * trailing arguments. equals and hashCode read the same five fields in the same order, so equal
 * items hash alike.
 */
package app.feed;

import android.net.Uri;

import g.o.c.h_2;

public final class FeedItem {

    public final Uri uri;
    public final boolean isLocal;
    public final String title;
    public final String description;
    public final String likes;

    /**
     * A null uri never gets past this check because the constructor ends in an exception, so every
     * built item has a uri; the three strings may stay null.
     */
    public FeedItem(Uri uri, boolean isLocal, String title, String description, String likes) {
        if (uri == null) {
            h_2.a("uri");
            throw null;
        }

        this.uri = uri;
        this.isLocal = isLocal;
        this.title = title;
        this.description = description;
        this.likes = likes;
    }

    /**
     * Bits of i replace arguments with defaults before delegating: 2 forces isLocal false, and 4,
     * 8 and 16 null out title, description and likes. Example: i = 6 yields isLocal false and
     * title null but keeps description and likes.
     */
    public FeedItem(Uri uri, boolean isLocal, String title, String description, String likes, int i) {
        this(uri, (i & 2) != 0 ? false : isLocal, (i & 4) != 0 ? null : title, (i & 8) != 0 ? null : description, (i & 16) != 0 ? null : likes);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("FeedItem(uri=");
        s.append(this.uri);
        s.append(", isLocal=");
        s.append(this.isLocal);
        s.append(", title=");
        s.append(this.title);
        s.append(", description=");
        s.append(this.description);
        s.append(", likes=");
        return s.append(this.likes).append(")").toString();
    }

    @Override
    public int hashCode() {
        Uri uri = this.uri;

        int result = uri != null ? uri.hashCode() : 0;
        // Fields are folded with a multiplier of 31 and int overflow wraps. Nulls count as 0, and
        // isLocal counts as 1 or 0. Example: uri hash 7, isLocal true and three null strings give
        // 7*31+1 = 218, then 6758, 209498 and 6494438.
        result = result * 31 + (this.isLocal ? 1 : 0);

        String title = this.title;
        result = result * 31 + (title != null ? title.hashCode() : 0);

        String description = this.description;
        result = result * 31 + (description != null ? description.hashCode() : 0);

        String likes = this.likes;
        result = result * 31 + (likes != null ? likes.hashCode() : 0);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FeedItem)) {
            return false;
        }

        // A new field must be added here and to hashCode together, or equal items could hash
        // differently.
        FeedItem that = (FeedItem) obj;

        if (!h_2.a(uri, that.uri)) {
            return false;
        }

        if (isLocal != that.isLocal) {
            return false;
        }

        if (!h_2.a((Object) title, (Object) that.title)) {
            return false;
        }

        if (!h_2.a((Object) description, (Object) that.description)) {
            return false;
        }

        if (!h_2.a((Object) likes, (Object) that.likes)) {
            return false;
        }

        return true;
    }
}
