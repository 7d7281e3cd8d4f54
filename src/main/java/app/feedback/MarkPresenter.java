/*
 * Builds the feedback marks for the attached MarkView and selects the mark whose rating equals the
 * presenter's current rating. Attaching a view runs loadMarks at once, and the rating starts at
 * EXCELLENT.
 */
package app.feedback;

import app.platform.MailHelper;
import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;

import g.o.c.h_2;

import java.util.ArrayList;

import d.d.a.b.a0.d_2;

public final class MarkPresenter extends BasePresenter {

    public final MailHelper mailHelper;

    public MarkPresenter(MailHelper mailHelper) {
        if (mailHelper == null) {
            h_2.a("mailHelper");
            throw null;
        }
        this.mailHelper = mailHelper;
        rating = FeedbackMark.Rating.EXCELLENT;
    }

    public FeedbackMark.Rating rating;

    @Override
    public void attachView(BaseView view) {
        super.attachView((MarkView) view);
        loadMarks();
    }

    public final void loadMarks() {
        FeedbackMark.Companion companion = FeedbackMark.Companion;
        Iterable<FeedbackMark> marks = FeedbackMark.all;
        ArrayList<FeedbackMark> newMarks = new ArrayList<>(d_2.a(marks, 10));
        for (FeedbackMark mark : marks) {
            FeedbackMark.Rating id = mark.id;
            String label = mark.mark;
            int emojiRes = mark.emojiRes;
            boolean selected = id == rating;
            // Each mark from FeedbackMark.all is copied with its id, label and emoji unchanged,
            // and only the selected flag is recomputed. With rating EXCELLENT, only the EXCELLENT
            // mark gets selected true.
            newMarks.add(new FeedbackMark(id, label, emojiRes, selected));
        }
        MarkView view = (MarkView) getView();
        // With no view attached, the rebuilt list is dropped.
        if (view != null) {
            view.showMarks(newMarks);
        }
    }
}
