/*
 * Feedback screen acting as the MarkView of a lazily created MarkPresenter, with selectable marks
 * in a horizontal list, a text field and a send button. Tapping a mark stores its id in
 * presenter.rating and reloads the marks, which come back through showMarks. Send finds the mark
 * matching that rating, has presenter.mailHelper build an Intent from it and the field's text, and
 * startIntent launches it and closes this screen. The presenter is attached at the end of onCreate
 * and detached in onDestroy.
 */
package st235.com.github.slices.presentation.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import d.d.a.b.a0.d_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.feedback.FeedbackMark;
import app.feedback.FeedbackSetItems;
import app.feedback.MarkAdapter;
import app.feedback.MarkPresenter;
import app.feedback.MarkView;

import st235.com.github.slices.R;
import st235.com.github.uicore.components.ImageToolbar;
import st235.com.github.uicore.components.RoundButton;

public final class FeedbackActivity extends AppCompatActivity
      implements MarkView {

   public static final KProperty[] $$delegatedProperties;
   public final Lazy presenter$delegate;
   /**
    * Adapter and layout manager are built in the constructor, before onCreate, and set on the
    * recycler there.
    */
   public final MarkAdapter adapter;
   public final LinearLayoutManager layoutManager;
   public HashMap _$_findViewCache;

   /**
    * Every caller reads the same Lazy, so the click listeners and MarkSelection share one
    * presenter instance, created on the first call.
    */
   public final MarkPresenter getPresenter() {
      Lazy lazy = this.presenter$delegate;
      KProperty property = $$delegatedProperties[0];
      return (MarkPresenter) lazy.getValue();
   }

   @Override
   public String getEmailAddress() {
      TextInputEditText activityFeedbackImprove = (TextInputEditText)this._$_findCachedViewById(R.id.activityFeedbackImprove);
      Intrinsics.checkExpressionValueIsNotNull(activityFeedbackImprove, "activityFeedbackImprove");
      // String.valueOf turns a null Editable into the text "null" instead of failing; an empty
      // field gives "".
      return String.valueOf(activityFeedbackImprove.getText());
   }

   @Override
   public void startIntent(Intent intent) {
      this.startActivity(intent);
      // Finishing right after launching means back from the started activity does not return here.
      this.finish();
   }

   @Override
   public void showMarks(List<FeedbackMark> marks) {
      MarkAdapter adapter = this.adapter;
      d_2.a(adapter, null, null, new FeedbackSetItems(adapter, marks, null), 3, null);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_feedback);
      this.setSupportActionBar((ImageToolbar)this._$_findCachedViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(R.string.feedback_title);
      }

      ImageToolbar toolbar = (ImageToolbar)this._$_findCachedViewById(R.id.toolbar);
      // Replaces the up arrow with a close icon; taps on it arrive as android.R.id.home in
      // onOptionsItemSelected.
      toolbar.setNavigationIcon(R.drawable.ic_close_24dp_deep_mine_shaft);
      RecyclerView recycler = (RecyclerView)this._$_findCachedViewById(R.id.activityFeedbackRecycler);
      recycler.setLayoutManager(this.layoutManager);
      recycler.setAdapter(this.adapter);
      RoundButton sendButton = (RoundButton)this._$_findCachedViewById(R.id.activityFeedbackSend);
      View.OnClickListener sendListener = new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MarkPresenter presenter = FeedbackActivity.presenterOf(FeedbackActivity.this);
            FeedbackMark.Companion companion = FeedbackMark.Companion;
            FeedbackMark.Rating id = presenter.rating;
            // A null rating throws here, before any search.
            Intrinsics.checkParameterIsNotNull(id, "id");

            // Linear search for the first mark in FeedbackMark.all whose id is the same object as
            // the rating (compared with !=, not equals); if the loop ends without a match, found
            // is null.
            Iterator<FeedbackMark> iterator = FeedbackMark.all.iterator();
            Object found;

            while(true) {
               if (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  if (((FeedbackMark)candidate).id != id) {
                     continue;
                  }

                  found = candidate;
               } else {
                  found = null;
               }
               break;
            }

            FeedbackMark mark = (FeedbackMark)found;
            // No matching mark is a hard error rather than sending mail without a mark.
            if (mark == null) {
               throw new IllegalStateException("Cannot find mark by id: " + id);
            }

            MarkView view = (MarkView)presenter.getView();
            // With no attached view the email is null but the intent is still built; it is
            // launched only if a view is attached.
            String emailAddress = view != null ? view.getEmailAddress() : null;
            Intent intent = presenter.mailHelper.createIntent(mark.mark, emailAddress);
            MarkView markView = (MarkView)presenter.getView();
            if (markView != null) {
               markView.startIntent(intent);
            }
         }
      };
      sendButton.setOnClickListener(sendListener);
      // Attached last, after the recycler and send listener are ready.
      this.getPresenter().attachView(this);
   }

   @Override
   public void onDestroy() {
      // Detached before super.onDestroy, mirroring the attach at the end of onCreate.
      this.getPresenter().detach();
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      boolean handled;
      // Only the close icon is handled here; every other item falls through to super.
      switch(item.getItemId()) {
      case android.R.id.home:
         getOnBackPressedDispatcher().onBackPressed();
         handled = true;
         break;
      default:
         handled = super.onOptionsItemSelected(item);
      }

      return handled;
   }

   /**
    * Static accessor the anonymous send listener and MarkSelection use to reach the presenter.
    */
   public static final MarkPresenter presenterOf(FeedbackActivity parent) {
      return parent.getPresenter();
   }

   /**
    * A miss calls findViewById and stores the result, and a stored null reads back as a miss and
    * is looked up again next time.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public FeedbackActivity() {
      // Only the Lazy is built here; the presenter is resolved on the first getPresenter call.
      this.presenter$delegate = d_2.a(new PresenterInitializer(this, null, null));

      // Selecting a mark stores its id in the presenter and reloads the list
      final class MarkSelection extends Lambda<Unit> implements Function1<FeedbackMark, Unit> {
         MarkSelection() {
            // Arity 1 matches Function1's single-argument invoke.
            super(1);
         }

         @Override
         public Unit invoke(FeedbackMark it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            MarkPresenter presenter = FeedbackActivity.presenterOf(FeedbackActivity.this);
            presenter.rating = it.id;
            presenter.loadMarks();
            return Unit.INSTANCE;
         }
      }
      this.adapter = new MarkAdapter(new MarkSelection());
      // Horizontal and not reversed, so marks run in adapter order from the start edge.
      this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
   }

   static {
      // One reference to the property named "presenter", read at index 0 by getPresenter.
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackActivity.class), "presenter", "getPresenter()Lst235/com/github/slices/presentation/feedback/FeedbackPresenter;");
      Reflection.property1(property);
      properties[0] = property;
      $$delegatedProperties = properties;
   }
}
