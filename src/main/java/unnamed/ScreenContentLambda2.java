/*
 * Two composable screen bodies share one class and are chosen by kind: kind 0 builds the
 * notification settings list for MyNotificationsActivity, and every other kind wraps the
 * sleep-test intro fragment's content in the app theme. Both branches run their body only when the
 * composer says it should execute, and otherwise skip to the group end. For kind 0 the whole row
 * list is rebuilt on each pass from the view model's current settings. The rows then go to
 * MyNotificationsScreen.render together with two callbacks that are remembered across passes.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.base.RMONApplication;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity$LinkClickAction;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.MyNotificationsActivity$NavigateBackAction;
import com.dorvedor.mon.presentation.workflow.patient.profile.notifications.NotificationsViewModel;
import com.dorvedor.onboarding.postauth.ui.fragments.sleeptestfortherapyintro.SleepTestForTherapyIntroFragment;

import java.util.ArrayList;

public final class ScreenContentLambda2 implements ComposeBiFunction {
    /**
     * Zero selects the notifications screen and any other value selects the intro fragment, so arg
     * must be of the matching type or its cast throws.
     */
    public final int kind;
    public final Object arg;

    public ScreenContentLambda2(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                MyNotificationsActivity activity = (MyNotificationsActivity) arg;
                int i = MyNotificationsActivity.stableFlags;
                // Bit 0 of $changed and whether its low two bits equal 2 are handed to
                // shouldExecute; when it returns false the body is skipped and only skipToGroupEnd
                // runs.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Collecting uiState through the composer reads its latest value on this pass;
                    // only whether that value is a Loading instance is used below.
                    LoadState value = (LoadState) FlowState.collect(activity.getViewModel().uiState, $composer).getValue();
                    boolean loading = value instanceof LoadState.Loading;
                    String emailLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_email);
                    String pushLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_push_notif_label);
                    // pushRow is a template: each push toggle row below is a copy of it with a new
                    // toggle, so all of them carry the push label as their title.
                    NotificationRow pushRow = new NotificationRow(pushLabel, null, false, null);
                    // Read once per pass and ANDed into every push toggle's on state, so while
                    // permission is denied each push toggle shows off even if its stored setting
                    // is on. The email toggles do not consult it.
                    boolean pushAllowed = activity.getViewModel().notificationPermission.isGranted(RMONApplication.appContext);
                    String coachingLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_coaching_label);
                    NotificationRow coachingRow = new NotificationRow(coachingLabel, null, true, null);
                    Unit unit = Unit.INSTANCE;
                    NotificationSettings coachingEmailSettings = activity.getViewModel().settings;
                    // A null settings object turns every toggle off rather than failing, and each
                    // section repeats this check with its own read of settings.
                    boolean coachingEmailOn = coachingEmailSettings != null && coachingEmailSettings.isCoachingEmailEnabled();
                    CoachingEmailToggle coachingEmailHandler = new CoachingEmailToggle(1, activity);
                    // Each toggle key joins a section title with a channel label, so the coaching
                    // email key and the cleaning email key share the email label yet differ by
                    // their section titles.
                    String coachingEmailKey = coachingLabel.concat(emailLabel);
                    RowAction.Toggle coachingEmailToggle = new RowAction.Toggle(coachingEmailOn, coachingEmailHandler, coachingEmailKey, 4);
                    // inlined copy of an email row
                    String coachingEmailTitle;
                    // Here 7 & 1 is 1, so the title is always emailLabel, and 7 & 8 is 0, so the
                    // toggle below is always attached.
                    if ((7 & 1) != 0) {
                        coachingEmailTitle = emailLabel;
                    } else {
                        coachingEmailTitle = null;
                    }
                    RowAction.Toggle coachingEmailAction = (7 & 8) != 0 ? null : coachingEmailToggle;
                    NotificationRow coachingEmailRow = new NotificationRow(coachingEmailTitle, null, false, coachingEmailAction);
                    NotificationSettings coachingPushSettings = activity.getViewModel().settings;
                    boolean coachingPushOn = coachingPushSettings != null && coachingPushSettings.isCoachingPushEnabled() && pushAllowed;
                    CoachingPushToggle coachingPushHandler = new CoachingPushToggle(2, activity);
                    String coachingPushKey = coachingLabel.concat(pushLabel);
                    // The coaching push row keeps the template's title and gets a toggle whose on
                    // state needs the setting, non-null settings and the push permission together.
                    NotificationRow coachingPushRow = NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(coachingPushOn, coachingPushHandler, coachingPushKey, 4), 7);
                    String cleaningLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_cleaning_reminders_label);
                    // sectionRow starts as a copy of the coaching header that carries the cleaning
                    // label, and it is reassigned in each later section so that every new header
                    // is copied from the one before.
                    NotificationRow sectionRow = NotificationRow.copy(coachingRow, cleaningLabel, null, null, 14);
                    String cleaningTitle = sectionRow.title;
                    NotificationSettings cleaningEmailSettings = activity.getViewModel().settings;
                    boolean cleaningEmailOn = cleaningEmailSettings != null ? cleaningEmailSettings.isCleaningEmailEnabled() : false;
                    CleaningEmailToggle cleaningEmailHandler = new CleaningEmailToggle(activity);
                    String cleaningEmailKey = TextJoin.join(cleaningTitle, emailLabel);
                    RowAction.Toggle cleaningEmailToggle = new RowAction.Toggle(cleaningEmailOn, cleaningEmailHandler, cleaningEmailKey, 4);
                    // inlined copy of an email row
                    if ((7 & 1) == 0) {
                        emailLabel = null;
                    }
                    RowAction.Toggle cleaningEmailAction = (7 & 8) != 0 ? null : cleaningEmailToggle;
                    // The list opens with five rows in a fixed order: coaching header, coaching
                    // email, coaching push, cleaning header and cleaning email. A mutable list is
                    // used because every later row is appended after them.
                    ArrayList list = Lists.mutableListOf(new NotificationRow[]{coachingRow, coachingEmailRow, coachingPushRow, sectionRow, new NotificationRow(emailLabel, null, false, cleaningEmailAction)});
                    NotificationSettings cleaningPushSettings = activity.getViewModel().settings;
                    boolean cleaningPushOn = cleaningPushSettings != null && cleaningPushSettings.isCleaningPushEnabled() && pushAllowed;
                    CleaningPushToggle cleaningPushHandler = new CleaningPushToggle(2, activity);
                    String cleaningPushKey = TextJoin.join(cleaningTitle, pushLabel);
                    list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(cleaningPushOn, cleaningPushHandler, cleaningPushKey, 4), 7));
                    // With this flag on, two header-and-push pairs are appended, replacement then
                    // resupply, and each header also gets a subheader string.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.EQUIPMENT_MANAGEMENT)) {
                        String replacementLabel = activity.getString(com.dorvedor.myair.apac.R.string.equipment_replacement_notification_header);
                        NotificationRow replacementRow = NotificationRow.copy(sectionRow, replacementLabel,
                                activity.getString(com.dorvedor.myair.apac.R.string.equipment_replacement_notification_subheader),
                                null, 12);
                        list.add(replacementRow);
                        NotificationSettings replacementSettings = activity.getViewModel().settings;
                        boolean replacementPushOn = replacementSettings != null && replacementSettings.isReplacementPushEnabled() && pushAllowed;
                        ReplacementPushToggle replacementHandler = new ReplacementPushToggle(1, activity);
                        String replacementKey = TextJoin.join(replacementRow.title, pushLabel);
                        list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(replacementPushOn, replacementHandler, replacementKey, 4), 7));
                        String resupplyLabel = activity.getString(com.dorvedor.myair.apac.R.string.equipment_resupply_notification_header);
                        // The resupply header is copied from the replacement header, and
                        // sectionRow now points at it so the badges, streaks or announcements
                        // header copies from here.
                        sectionRow = NotificationRow.copy(replacementRow, resupplyLabel,
                                activity.getString(com.dorvedor.myair.apac.R.string.equipment_resupply_notification_subheader),
                                null, 12);
                        list.add(sectionRow);
                        NotificationSettings resupplySettings = activity.getViewModel().settings;
                        boolean resupplyPushOn = resupplySettings != null && resupplySettings.isResupplyPushEnabled() && pushAllowed;
                        ResupplyPushToggle resupplyHandler = new ResupplyPushToggle(1, activity);
                        String resupplyKey = TextJoin.join(sectionRow.title, pushLabel);
                        list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(resupplyPushOn, resupplyHandler, resupplyKey, 4), 7));
                    }
                    // Each optional section appends one header copied from the latest sectionRow,
                    // followed by one push row keyed by that header's title.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.ACHIEVEMENT_PUSH_TOGGLE)) {
                        String badgesLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_badges);
                        sectionRow = NotificationRow.copy(sectionRow, badgesLabel, null, null, 12);
                        list.add(sectionRow);
                        NotificationSettings badgesSettings = activity.getViewModel().settings;
                        boolean badgesPushOn = badgesSettings != null && badgesSettings.isBadgesPushEnabled() && pushAllowed;
                        BadgesPushToggle badgesHandler = new BadgesPushToggle(1, activity);
                        String badgesKey = TextJoin.join(sectionRow.title, pushLabel);
                        list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(badgesPushOn, badgesHandler, badgesKey, 4), 7));
                    }
                    // Unlike the two blocks above, this section is gated by a view model field
                    // instead of a feature flag.
                    if (activity.getViewModel().streaksEnabled) {
                        String streaksLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_streaks_label);
                        sectionRow = NotificationRow.copy(sectionRow, streaksLabel, null, null, 12);
                        list.add(sectionRow);
                        NotificationSettings streaksSettings = activity.getViewModel().settings;
                        boolean streaksPushOn = streaksSettings != null && streaksSettings.isStreaksPushEnabled() && pushAllowed;
                        StreaksPushToggle streaksHandler = new StreaksPushToggle(0, activity);
                        String streaksKey = TextJoin.join(sectionRow.title, pushLabel);
                        list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(streaksPushOn, streaksHandler, streaksKey, 4), 7));
                    }
                    // Announcements are always appended last, after whichever optional sections
                    // were added, and the header copies from whatever sectionRow currently holds.
                    String announcementsLabel = activity.getString(com.dorvedor.myair.apac.R.string.my_notifs_announcements_label);
                    NotificationRow announcementsRow = NotificationRow.copy(sectionRow, announcementsLabel, null, null, 12);
                    list.add(announcementsRow);
                    NotificationSettings announcementsSettings = activity.getViewModel().settings;
                    boolean announcementsPushOn = announcementsSettings != null && announcementsSettings.isAnnouncementsPushEnabled() && pushAllowed;
                    AnnouncementsPushToggle announcementsHandler = new AnnouncementsPushToggle(3, activity);
                    String announcementsKey = TextJoin.join(announcementsRow.title, pushLabel);
                    list.add(NotificationRow.copy(pushRow, null, null, new RowAction.Toggle(announcementsPushOn, announcementsHandler, announcementsKey, 4), 7));
                    // Row count runs from 8 with no optional section (5 + 1 + 2) to 16 with all of
                    // them (5 + 1 + 4 + 2 + 2 + 2).
                    ReadOnlyList rows = PersistentLists.toPersistentList(list);
                    // The content flag is simply the inverse of loading, so both values passed to
                    // render always disagree.
                    boolean showContent = !loading;
                    NotificationsViewModel viewModel = activity.getViewModel();
                    // The navigate-back action is rebuilt only when the view model instance
                    // changes or nothing has been remembered yet; otherwise the stored action
                    // object is reused on every pass.
                    boolean viewModelChanged = $composer.changed(viewModel);
                    Object navigateBack = $composer.rememberedValue();
                    Composer$Companion$EmptyValue empty = Composer.Companion.EMPTY;
                    if (viewModelChanged || navigateBack == empty) {
                        // The action binds onNavigateBack on the captured view model by name and
                        // signature.
                        MyNotificationsActivity$NavigateBackAction navigateBackAction = new MyNotificationsActivity$NavigateBackAction(0, viewModel,
                                NotificationsViewModel.class,
                                "onNavigateBack", "onNavigateBack()Lkotlinx/coroutines/Job;", 8);
                        $composer.updateRememberedValue(navigateBackAction);
                        navigateBack = navigateBackAction;
                    }
                    ValueSupplier onNavigateBack = (ValueSupplier) navigateBack;
                    NotificationsViewModel linkViewModel = activity.getViewModel();
                    boolean linkViewModelChanged = $composer.changed(linkViewModel);
                    // This second remembered value is read right after the first; the two remember
                    // blocks run in the same order on every pass, so each check sees its own
                    // stored action.
                    Object linkClicked = $composer.rememberedValue();
                    if (linkViewModelChanged || linkClicked == empty) {
                        MyNotificationsActivity$LinkClickAction linkClickAction = new MyNotificationsActivity$LinkClickAction(1, linkViewModel,
                                NotificationsViewModel.class,
                                "onMarkdownLinkClicked",
                                "onMarkdownLinkClicked(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
                        $composer.updateRememberedValue(linkClickAction);
                        linkClicked = linkClickAction;
                    }
                    // Rows, loading state and both remembered callbacks are handed to the screen;
                    // the link callback is cast to a one-argument function because its target
                    // takes the clicked link text.
                    MyNotificationsScreen.render(rows, loading, showContent, onNavigateBack, (ComposeFunction) linkClicked, $composer, 8);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // Any kind other than 0 lands here, so arg must be a
                // SleepTestForTherapyIntroFragment.
                SleepTestForTherapyIntroFragment fragment = (SleepTestForTherapyIntroFragment) arg;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // The theme is read from the fragment's current themeConfig value, and the
                    // content is wrapped in a composable lambda built around SleepTestIntroContent
                    // holding the fragment.
                    AppTheme.apply((ThemeConfig) fragment.themeConfig.getValue(), ComposableLambdas.create(-899224224, new SleepTestIntroContent(fragment), $composer), $composer, 48);
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
