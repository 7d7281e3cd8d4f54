/*
 * Copies view ids from the generated R.id class into public constants, so screens such as
 * LocalDetailsFragment look views up through FeedIds. Each constant has the same value as the R.id
 * field of the same name.
 */
package app;

import st235.com.github.slices.R;

/**
 * The view ids that screens look up, as the resources define them.
 */
public final class FeedIds {

    /**
     * Each value is read from R.id by its exact name, so renaming an id in a layout breaks the
     * matching line here until the constant follows it.
     */
    public static final int albumRecycler = R.id.albumRecycler;
    public static final int chipView = R.id.chipView;
    public static final int communityDetailsView = R.id.communityDetailsView;
    public static final int communitySlicesHeader = R.id.communitySlicesHeader;
    public static final int communitySlicesLoading = R.id.communitySlicesLoading;
    public static final int communitySlicesRecyclerView = R.id.communitySlicesRecyclerView;
    public static final int createImagePreview = R.id.createImagePreview;
    public static final int createImageSave = R.id.createImageSave;
    public static final int createImageShare = R.id.createImageShare;
    public static final int createImageShareCheckbox = R.id.createImageShareCheckbox;
    public static final int deleteSlice = R.id.deleteSlice;
    public static final int description = R.id.description;
    public static final int feedbackItemMark = R.id.feedbackItemMark;
    public static final int item = R.id.item;
    public static final int likeCounter = R.id.likeCounter;
    public static final int localDetailsView = R.id.localDetailsView;
    public static final int mySlicesHeader = R.id.mySlicesHeader;
    public static final int mySlicesLoading = R.id.mySlicesLoading;
    public static final int mySlicesRecyclerView = R.id.mySlicesRecyclerView;
    public static final int settingsItemDescription = R.id.settingsItemDescription;
    public static final int settingsItemIcon = R.id.settingsItemIcon;
    public static final int settingsItemTitle = R.id.settingsItemTitle;
    public static final int shareSlice = R.id.shareSlice;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;

    /**
     * The private constructor means FeedIds is never instantiated; it only carries the constants.
     */
    private FeedIds() {
    }
}
