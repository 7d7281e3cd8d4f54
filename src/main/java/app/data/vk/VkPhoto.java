/*
 * Gson-mapped photo: an id string plus the list of VkSize variants, with equality, hashing and
 * printing over id and sizes.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

import java.util.List;

public final class VkPhoto {
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * The list is whatever Gson builds from the JSON sizes array; no ordering or non-empty rule is
     * enforced here.
     */
    @SerializedName("sizes")
    @Expose
    public List<VkSize> sizes;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkPhoto) {
                VkPhoto vkPhoto = (VkPhoto) other;
                if (h_2.a((Object) this.id, (Object) vkPhoto.id) && h_2.a(this.sizes, vkPhoto.sizes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String idValue = this.id;
        // The id hash times 31 plus the list hash; a List hash combines each VkSize hash in order,
        // so reordering the sizes changes the result.
        int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
        List<VkSize> list = this.sizes;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkPhoto(id=");
        sb.append(this.id);
        sb.append(", sizes=");
        sb.append(this.sizes);
        sb.append(")");
        return sb.toString();
    }
}
