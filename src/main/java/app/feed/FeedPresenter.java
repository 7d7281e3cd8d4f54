/*
 * Connects a FeedScreenState to a FeedView. onAttach registers the single observer in the state's
 * observer list and shows the feed. Each later updateScreen call reaches that observer, which
 * builds a ScreenStateUpdate and posts it to the main handler. onDetach removes the same observer.
 * Because the observer is one final instance, remove finds exactly the object that add stored, so
 * attach and detach calls must come in pairs.
 */
package app.feed;

import com.example.apps.slices.core.AppComponents;
import com.example.apps.slices.core.MainHandler;
import com.example.apps.slices.core.MainThreadTask;
import app.mvp.base.BasePresenter;
import app.mvp.base.BaseView;

import g.j_2;
import g.o.b.b_2;
import g.o.c.h_2;
import g.o.c.m;

public final class FeedPresenter extends BasePresenter {

    /**
     * Screen state this presenter listens to; it is never null after construction.
     */
    public final FeedScreenState commandsChannel;
    public final g.q.d_2<j_2> observer;

    public FeedPresenter(FeedScreenState commandsChanel) {
        super();

        if (commandsChanel == null) {
            h_2.a("commandsChanel");
            throw null;
        }

        this.commandsChannel = commandsChanel;

        // Function reference to onCommandReceived, posted to the main thread
        final class CommandObserver extends g.o.c.g_2 implements b_2<FeedScreenState.FeedScreenSection, j_2> {

            public CommandObserver(FeedPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final String e() {
                return "onCommandReceived";
            }

            @Override
            public final g.q.c_2 f() {
                return m.a(FeedPresenter.class);
            }

            @Override
            public final String h() {
                return "onCommandReceived(Lsampledev/com/github/slices/presentation/feed/FeedScreenState$Screen;)V";
            }

            @Override
            public j_2 a(FeedScreenState.FeedScreenSection selectedComponent) {
                if (selectedComponent == null) {
                    h_2.a("p1");
                    throw null;
                }

                FeedPresenter fP = ((FeedPresenter) this.h);
                if (fP == null) {
                    throw null;
                }

                // The update is posted rather than run inline, so the view calls happen later from
                // the handler's queue instead of inside the updateScreen loop.
                final ScreenStateUpdate screenStateUpdate = new ScreenStateUpdate(fP, selectedComponent);

                if (AppComponents.companion == null) {
                    throw null;
                }

                MainHandler mainHandler = AppComponents.Companion.mainHandler;

                mainHandler.handler.post(new MainThreadTask(screenStateUpdate));

                return j_2.a;
            }
        }

        observer = new CommandObserver(this);
    }

    @Override
    public void onAttach(BaseView view) {
        FeedView f = (FeedView) view;

        super.onAttach(f);

        b_2 observer = (b_2) this.observer;
        if (observer == null) {
            h_2.a("observer");
            throw null;
        }

        // Registered after super.onAttach. showFeed is then called whatever section the state
        // currently holds.
        commandsChannel.observers.add(observer);

        f.showFeed();
    }

    @Override
    public void onDetach(BaseView view) {
        FeedView f = (FeedView) view;

        b_2 observer = (b_2) this.observer;
        if (observer == null) {
            h_2.a("observer");
            throw null;
        }

        commandsChannel.observers.remove(observer);
    }

    /**
     * ScreenStateUpdate calls this before each view call, null-checks the result and skips the
     * call when no view is returned.
     */
    public static final FeedView getFeedView(FeedPresenter presenter) {
        return (FeedView) presenter.getView();
    }
}
