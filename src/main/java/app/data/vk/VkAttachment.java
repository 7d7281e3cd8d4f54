/*
 * Gson-mapped value holding one attachment of a wall post: its type string and, for photos, a
 * VkPhoto. equals, hashCode and toString all work over these two fields, giving the class value
 * semantics.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

public final class VkAttachment {
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("photo")
    @Expose
    public VkPhoto photo;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkAttachment) {
                VkAttachment vkAttachment = (VkAttachment) other;
                // Two different instances match only when both type and photo pass the h_2.a
                // check; the identity test above already returns true for the same object.
                if (h_2.a((Object) this.type, (Object) vkAttachment.type) && h_2.a(this.photo, vkAttachment.photo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String typeValue = this.type;
        // Example: a null type and a null photo hash to 0*31+0 = 0.
        int hashCode = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        VkPhoto vkPhoto = this.photo;
        return hashCode + (vkPhoto != null ? vkPhoto.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkAttachment(type=");
        sb.append(this.type);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(")");
        return sb.toString();
    }
}
