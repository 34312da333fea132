/*
 * Runs one of two callbacks chosen by variant, with first and second holding the captured objects.
 * Variant 0 takes a CoachingViewModel.Destination and routes it from the coaching tab activity:
 * in-screen navigation, starting a setup or test-drive activity, or opening media content. Every
 * other variant applies an animated fraction and a visibility-based alpha to a LayerScope. Both
 * paths return Unit.INSTANCE, except the unmatched destination branch, which returns null after
 * BranchGuard.fail().
 */
package unnamed;

import android.content.Intent;

import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity;
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingViewModel;
import com.dorvedor.mon.presentation.workflow.patient.coaching.MyAirBrightcovePlayerActivity;
import com.dorvedor.mon.presentation.workflow.patient.coaching.OfflineMediaJob;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.PostLoginWebViewActivity;
import com.dorvedor.myair.apac.R;
import com.dorvedor.serializable.JsonSerializable;

public final class CoachingTabActionHandler implements ActionHandler {
    /**
     * Selects the branch in invoke: 0 is the coaching navigation callback and any other value is
     * the layer callback. The types expected in first, second and the argument differ per branch,
     * and wrong types fail at the casts.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public CoachingTabActionHandler(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                CoachingTabActivity coachingTabActivity = (CoachingTabActivity) obj3;
                NavigationHost navigationHost = (NavigationHost) obj2;
                CoachingViewModel.Destination tab = (CoachingViewModel.Destination) obj;
                // launch and result are set together only in the video and html cases. result
                // stays null on every other path, and only a non-null result starts the launch
                // below.
                ActivityLaunch launch = null;
                Object result = null;
                switch (tab) {
                    // Timeline and library need no action here and fall through to returning Unit.
                    case TIMELINE:
                    case LIBRARY:
                        break;
                    case EQUIPMENT_MACHINE:
                    case EQUIPMENT_MASK:
                    case LEARN_MORE_ABOUT_TREATMENT:
                        // The view model is updated before navigating, and the destination's enum
                        // name is used as the navigation route.
                        coachingTabActivity.getViewModel().select(tab);
                        NavigationActions.navigate(navigationHost, tab.name(), null);
                        break;
                    case MACHINE_SETUP:
                    case MASK_SETUP:
                        Intent intent3 = new Intent(coachingTabActivity, tab.getActivity());
                        // Both setup screens and the test drive get the same boolean extra,
                        // marking that they were opened from coaching.
                        intent3.putExtra("com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching", true);
                        ActivityNavigator.start(coachingTabActivity, intent3, TransitionStyle.Push);
                        break;
                    case TEST_DRIVE:
                        Intent intent = new Intent(coachingTabActivity, tab.getActivity());
                        intent.putExtra("com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching", true);
                        // Unlike the setup cases, the test drive is started for a result, with
                        // request code 1000.
                        ActivityNavigator.startForResult(coachingTabActivity, intent, 1000, TransitionStyle.Push);
                        break;
                    case MEDIA:
                        JsonSerializable data = tab.getData();
                        // A media destination without data returns at once, so nothing is logged
                        // or launched.
                        if (data == null) {
                            return Unit.INSTANCE;
                        }
                        CoachingViewModel viewModel = coachingTabActivity.getViewModel();
                        Logger logger = viewModel.logger;
                        // With no network available, OfflineMediaJob is launched in the view
                        // model's scope on its dispatcher, and no player or web view is opened.
                        if (!viewModel.networkMonitor.isAvailable()) {
                            CoroutineLaunch.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null,
                                    new OfflineMediaJob(viewModel, null, null), 2);
                        } else {
                            TransitionStyle transition = TransitionStyle.Push;
                            String type;
                            String videoId;
                            String url;
                            String title;
                            String contentId;
                            // Fields come from a coaching card item, whose media part may be null,
                            // or from a library article. Any other data type leaves all fields
                            // null and ends in the unknown-type log.
                            if (data instanceof CoachingCard.Item) {
                                CoachingCard.Item item = (CoachingCard.Item) data;
                                type = item.getType();
                                CoachingCard.Media media = item.getMedia();
                                videoId = media != null ? media.getVideoId() : null;
                                CoachingCard.Media media2 = item.getMedia();
                                url = media2 != null ? media2.getUrl() : null;
                                CoachingCard.Media media3 = item.getMedia();
                                title = media3 != null ? media3.getTitle() : null;
                                contentId = item.getContentId();
                            } else if (data instanceof LibraryEntry.Article) {
                                LibraryEntry.Article article = (LibraryEntry.Article) data;
                                type = article.getType();
                                videoId = article.getVideoId();
                                url = article.getUrl();
                                title = article.getTitle();
                                contentId = article.getContentId();
                            } else {
                                contentId = null;
                                type = null;
                                videoId = null;
                                url = null;
                                title = null;
                            }
                            // Only the type strings video and html open content. Example: an item
                            // of type video whose media is null yields a null videoId, so the log
                            // reads VideoId is null, url = null and nothing launches.
                            if (Equality.areEqual(type, "video")) {
                                if (videoId == null) {
                                    Logging.log("", "VideoId is null, url = ".concat(url == null ? "null" : url), null, logger, 4);
                                } else {
                                    launch = MyAirBrightcovePlayerActivity.Companion.createLaunch(transition, videoId, "", contentId);
                                    result = launch;
                                }
                            } else if (Equality.areEqual(type, "html")) {
                                // The html case passes url and title exactly as extracted,
                                // including null when media or fields are absent.
                                launch = PostLoginWebViewActivity.Companion.createLaunch(transition, url, "", title, contentId);
                                result = launch;
                            } else {
                                Logging.log("", TextConcat.concat("Unknown type: ", type), null, logger, 4);
                            }
                        }
                        if (result != null) {
                            launch.start(coachingTabActivity);
                            // The slide animation override runs right after starting, so it
                            // applies only to media launches and not to the setup or test-drive
                            // starts.
                            TransitionAnimations.override(coachingTabActivity, R.anim.slide_right_in, R.anim.slide_left_out, -1);
                        }
                        break;
                    default:
                        BranchGuard.fail();
                        return result;
                }
                result = Unit.INSTANCE;
                return result;
            default:
                // Non-zero variants: first must be an AnimatedValue whose current value is a
                // Number, second a state holding a Boolean, and the argument the LayerScope being
                // set up.
                AnimatedValue animatedValue = (AnimatedValue) obj3;
                ReadableState visibleState = (WritableState) obj2;
                LayerScope layerScope = (LayerScope) obj;
                layerScope.setAnimatedFraction(((Number) animatedValue.current()).floatValue());
                // Alpha is binary: 1.0 when the state is true and 0.0 otherwise, with no values in
                // between.
                layerScope.setAlpha(((Boolean) visibleState.getValue()).booleanValue() ? 1.0f : 0.0f);
                return Unit.INSTANCE;
        }
    }
}
