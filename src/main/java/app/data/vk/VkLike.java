/*
 * Gson-mapped like counter of a post; the count is kept as the raw string from the JSON, and
 * equality, hashing and printing all depend on that one field.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

public final class VkLike {
    @SerializedName("count")
    @Expose
    public String count;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkLike) {
                if (h_2.a((Object) this.count, (Object) ((VkLike) other).count)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String countValue = this.count;
        // A null count hashes to 0; otherwise the result is the String hash of the count,
        // unchanged.
        return countValue != null ? countValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkLike(count=");
        sb.append(this.count);
        sb.append(")");
        return sb.toString();
    }
}
