/*
 * Top-level Gson target for the wall.get reply returned by VkApi, wrapping the JSON response
 * object; equality, hashing and printing delegate to that one field.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

public final class VkObject {
    @SerializedName("response")
    @Expose
    public VkResponse response;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkObject) {
                if (h_2.a(this.response, ((VkObject) other).response)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        VkResponse vkResponse = this.response;
        // When no response was parsed the field stays null and the hash is 0; otherwise it is the
        // VkResponse hash, so it varies with count and items.
        return vkResponse != null ? vkResponse.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkObject(response=");
        sb.append(this.response);
        sb.append(")");
        return sb.toString();
    }
}
