/*
 * Screen contract for the mark presenter: it gives an email address, shows marks and starts
 * intents.
 */
package app.feedback;

import android.content.Intent;

import app.mvp.base.BaseView;

import java.util.List;

public interface MarkView extends BaseView {

    String getEmailAddress();

    void showMarks(List<FeedbackMark> marks);

    void startIntent(Intent intent);
}
