/*
 * Gson-mapped single post from the items array: text, date, id, like counter and attachment list.
 * equals checks id, date, text, attachments and likes in that order, stopping at the first
 * mismatch, and hashCode folds the same five fields in the same order with the usual
 * multiply-by-31 chain.
 */
package app.data.vk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import g.o.c.h_2;

import java.util.List;

public final class VkResponseItem {
    @SerializedName("attachments")
    @Expose
    public List<VkAttachment> attachments;
    /**
     * date is read as a long from the JSON number and stays 0 when the key is absent.
     */
    @SerializedName("date")
    @Expose
    public long date;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("likes")
    @Expose
    public VkLike likes;
    @SerializedName("text")
    @Expose
    public String text;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VkResponseItem) {
                VkResponseItem vkResponseItem = (VkResponseItem) other;
                if (h_2.a((Object) this.id, (Object) vkResponseItem.id) && this.date == vkResponseItem.date && h_2.a((Object) this.text, (Object) vkResponseItem.text) && h_2.a(this.attachments, vkResponseItem.attachments) && h_2.a(this.likes, vkResponseItem.likes)) {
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
        int likesHash = 0;
        int hashCode = (idValue != null ? idValue.hashCode() : 0) * 31;
        long dateValue = this.date;
        // The long date is folded into an int by XOR of its high and low 32-bit halves; for a date
        // below 2^32, such as 5, the fold is just 5.
        int withDate = (hashCode + ((int) (dateValue ^ (dateValue >>> 32)))) * 31;
        String textValue = this.text;
        int withText = (withDate + (textValue != null ? textValue.hashCode() : 0)) * 31;
        List<VkAttachment> list = this.attachments;
        int withAttachments = (withText + (list != null ? list.hashCode() : 0)) * 31;
        VkLike vkLike = this.likes;
        if (vkLike != null) {
            likesHash = vkLike.hashCode();
        }
        return withAttachments + likesHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkResponseItem(id=");
        sb.append(this.id);
        // The date field is printed under the label timestamp, so log text does not match the JSON
        // key.
        sb.append(", timestamp=");
        sb.append(this.date);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", likes=");
        sb.append(this.likes);
        sb.append(")");
        return sb.toString();
    }
}
