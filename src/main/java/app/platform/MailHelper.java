/*
 * Builds a send-to intent for the feedback address held in the app's resources, with the label
 * filled into the subject format and the text as the body.
 */
package app.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import st235.com.github.slices.R;

/**
 * Builds the mail to the developers: the label goes into the subject and the text into the body.
 */
public final class MailHelper {

    public final Context context;

    public MailHelper(Context context) {
        this.context = context;
    }

    public Intent createIntent(String label, String text) {
        String address = context.getString(R.string.app_feedback_email);
        // A mailto SENDTO intent is offered only to apps that handle mailto, and the address is
        // also put in EXTRA_EMAIL for apps that read the recipient from there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_feedback_subject, label));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
