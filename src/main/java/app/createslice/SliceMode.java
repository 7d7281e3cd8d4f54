/*
 * Describes one slicing direction the user can pick, with string resource ids for its label and
 * for the two edge controls, an optional icon resource id and a selection flag. getModes builds
 * the catalogue of two modes, vertical then horizontal, both unselected, as new objects on every
 * call, and findByType looks a direction up in it. Equality and hashing cover all six fields,
 * selection included, so a diff can tell a mode whose selection flipped from an unchanged one.
 */
package app.createslice;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.slice.SliceView;

public final class SliceMode {

    public final SliceView.Direction type;
    public final int textId;
    /**
     * May be null, in which case the adapter sets no icon on the chip.
     */
    public final Integer iconId;
    public final int leftControlId;
    public final int rightControlId;
    public final boolean isSelected;

    public SliceMode(SliceView.Direction type, int textId, Integer iconId,
                     int leftControlId, int rightControlId, boolean isSelected) {
        this.type = type;
        this.textId = textId;
        this.iconId = iconId;
        this.leftControlId = leftControlId;
        this.rightControlId = rightControlId;
        this.isSelected = isSelected;
    }

    /**
     * A mode that is not selected.
     */
    public SliceMode(SliceView.Direction type, int textId, Integer iconId,
                     int leftControlId, int rightControlId) {
        this(type, textId, iconId, leftControlId, rightControlId, false);
    }

    /**
     * Returns the first catalogue mode with the given direction; any direction with no entry, null
     * included, throws IllegalStateException.
     */
    public static final SliceMode findByType(SliceView.Direction mode) {
        SliceMode found = null;
        // Searches a freshly built list, so the mode returned always has isSelected false.
        for (SliceMode sliceMode : getModes()) {
            if (sliceMode.type == mode) {
                found = sliceMode;
                break;
            }
        }
        if (found == null) {
            throw new IllegalStateException("Should contain mode: " + mode);
        }
        return found;
    }

    /**
     * Order is fixed: index 0 is vertical and index 1 is horizontal.
     */
    public static final List<SliceMode> getModes() {
        return CollectionsKt.listOf(new SliceMode[]{
                new SliceMode(SliceView.Direction.VERTICAL, R.string.create_slice_slice_mode_vertical,
                        Integer.valueOf(R.drawable.ic_border_vertical_24), R.string.create_slice_controls_vertical_left,
                        R.string.create_slice_controls_vertical_right, false),
                new SliceMode(SliceView.Direction.HORIZONTAL, R.string.create_slice_slice_mode_horizontal,
                        Integer.valueOf(R.drawable.ic_border_horizontal_24), R.string.create_slice_controls_horizontal_top,
                        R.string.create_slice_controls_horizontal_bottom, false)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SliceMode) {
            SliceMode other = (SliceMode) o;
            // Two objects for the same direction that differ only in isSelected compare unequal;
            // the diff callback's contents check relies on this.
            return type == other.type
                    && textId == other.textId
                    && Objects.equals(iconId, other.iconId)
                    && leftControlId == other.leftControlId
                    && rightControlId == other.rightControlId
                    && isSelected == other.isSelected;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields that equals compares, so equal modes share a hash code.
        int result = type != null ? type.hashCode() : 0;
        result = result * 31 + textId;
        result = result * 31 + (iconId != null ? iconId.hashCode() : 0);
        result = result * 31 + leftControlId;
        result = result * 31 + rightControlId;
        return result * 31 + (isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("SliceMode(type=").append(type).append(", textId=").append(textId)
                .append(", iconId=").append(iconId).append(", leftControlId=").append(leftControlId)
                .append(", rightControlId=").append(rightControlId).append(", isSelected=")
                .append(isSelected).append(")").toString();
    }

}
