/*
 * Gson-mapped body of a wall.get response: the count field and the page of VkResponseItem posts,
 * with value-style equals, hashCode and toString over both.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

import java.util.List;

public final class VkResponse {
    /**
     * count is a primitive int, so a missing JSON key leaves it at 0 rather than null, and equals
     * compares it with == before looking at items.
     */
    @SerializedName("count")
    @Expose
    public int count;
    @SerializedName("items")
    @Expose
    public List<VkResponseItem> items;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkResponse) {
                VkResponse vkResponse = (VkResponse) other;
                if (this.count == vkResponse.count && h_2.a(this.items, vkResponse.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: count 2 and null items give 2*31+0 = 62.
        int result = this.count * 31;
        List<VkResponseItem> list = this.items;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkResponse(count=");
        sb.append(this.count);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
