/*
 * Gson-mapped size variant of a photo: a type tag, an image url and pixel width and height. equals
 * requires type and url to pass the h_2.a check and both dimensions to be equal; hashCode mixes
 * the same four fields.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

public final class VkSize {
    @SerializedName("height")
    @Expose
    public int height;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * The url is kept as plain text; nothing here checks its form.
     */
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("width")
    @Expose
    public int width;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkSize) {
                VkSize vkSize = (VkSize) other;
                if (h_2.a((Object) this.type, (Object) vkSize.type) && h_2.a((Object) this.url, (Object) vkSize.url) && this.width == vkSize.width && this.height == vkSize.height) {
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
        int urlHash = 0;
        int hashCode = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        // Chain order is type, url, width, height; for example null type, null url, width 2 and
        // height 3 give ((0*31+0)*31+2)*31+3 = 65.
        return ((((hashCode + urlHash) * 31) + this.width) * 31) + this.height;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkSize(type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
