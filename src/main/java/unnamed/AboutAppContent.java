/*
 * Builds the about-app settings screen as a composable body. It gathers a list of settings rows,
 * wraps them in a SettingsModel and passes that, with a back-press callback, to
 * AboutAppScreen.Content. The rows are a logo row, three policy links, a regulatory row, and rows
 * of fixed values with icons. Click handlers come from the composer's remembered slots and are
 * recreated only when the activity instance changes or no value is stored yet, so recompositions
 * reuse the same callback objects.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.base.RMONApplication;
import com.dorvedor.mon.presentation.workflow.patient.profile.aboutapp.AboutAppActivity;

/**
 * Two-argument callback called with a Composer and an Integer of changed flags. It holds the
 * activity from which every click handler and the back callback are built.
 */
public final class AboutAppContent implements Lambda2 {
    public final AboutAppActivity activity;

    public AboutAppContent(AboutAppActivity aboutAppActivity) {
        this.activity = aboutAppActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = AboutAppActivity.STABLE;
        // The second argument is false only when the two low flag bits equal 2: flags 2 or 6 give
        // false, while 0, 1 or 3 give true. Together with bit 0 it decides between rebuilding the
        // rows and skipping to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Opens the group that is closed right after the list is built; both calls must stay
            // paired on this path.
            composer.startReplaceableGroup(206412190);
            // Rows are appended in display order: the logo row first, then the policy links, the
            // regulatory row and the value rows.
            ItemList itemList = ListUtils.createListBuilder();
            String stringResource = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.generic_device_designation_name);
            IconConfig iconConfig = new IconConfig(null, null, null, com.dorvedor.myair.apac.R.drawable.myair_logo, null, 54);
            itemList.add(new SettingsItem(stringResource, null, null, iconConfig, null, null, 218));
            String stringResource2 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.terms_of_use);
            AboutAppActivity aboutAppActivity = this.activity;
            // Remembered slots are read in call order, so these remember blocks must run in the
            // same order on every pass. A new AboutTerms is stored only when the activity instance
            // changed or the slot still holds the Empty marker; the three blocks after it follow
            // the same rule.
            boolean changed = composer.changedInstance(aboutAppActivity);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion.EmptyMarker empty = Composer.Companion.Empty;
            if (changed || rememberedValue == empty) {
                rememberedValue = new AboutTerms(0, aboutAppActivity);
                composer.updateRememberedValue(rememberedValue);
            }
            ItemAction.Click click = new ItemAction.Click(null, (ValueSupplier) rememberedValue, 3);
            SettingsItem settingsItem = new SettingsItem(stringResource2, null, null, null, null, click, 126);
            String stringResource3 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.privacy_policy);
            boolean changed2 = composer.changedInstance(aboutAppActivity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new AboutPrivacy(0, aboutAppActivity);
                composer.updateRememberedValue(rememberedValue2);
            }
            SettingsItem settingsItem2 = new SettingsItem(stringResource3, null, null, null, null, new ItemAction.Click(null, (ValueSupplier) rememberedValue2, 3), 126);
            String stringResource4 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.consumer_health_data_policy);
            boolean changed3 = composer.changedInstance(aboutAppActivity);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new AboutHealthData(0, aboutAppActivity);
                composer.updateRememberedValue(rememberedValue3);
            }
            itemList.addAll(ListUtils.listOf(settingsItem, settingsItem2, new SettingsItem(stringResource4, null, null, null, null, new ItemAction.Click(null, (ValueSupplier) rememberedValue3, 3), 126)));
            composer.startReplaceableGroup(286928371);
            composer.endReplaceableGroup();
            String stringResource5 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.support_regulatory_header);
            boolean changed4 = composer.changedInstance(aboutAppActivity);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed4 || rememberedValue4 == empty) {
                rememberedValue4 = new AboutRegulatory(0, aboutAppActivity);
                composer.updateRememberedValue(rememberedValue4);
            }
            itemList.add(new SettingsItem(stringResource5, null, null, null, null, new ItemAction.Click(null, (ValueSupplier) rememberedValue4, 3), 126));
            String stringResource6 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.support_monte_carlo_version);
            // The version row shows the app's version name as its value beside the title.
            SettingsItem settingsItem3 = new SettingsItem(stringResource6, RMONApplication.Companion.getVersionName(), null, null, null, null, 248);
            String stringResource7 = StringResources.stringResource(composer, com.dorvedor.myair.apac.R.string.about_app_date_of_manufacture);
            SettingsItem settingsItem4 = new SettingsItem(stringResource7, "2026-09-17", null, null, null, null, 248);
            IconConfig iconConfig2 = new IconConfig(null, null, null, com.dorvedor.myair.apac.R.drawable.icon_ref, null, 54);
            String stringResource8 = StringResources.stringResource(composer, com.dorvedor.devices.R.string.empty_string);
            // The last three rows take their titles from the empty_string resource and show an
            // icon with a value. The UDI row's value is a new UdiIdentifier's toString, and the
            // final row's value also comes from empty_string.
            SettingsItem settingsItem5 = new SettingsItem(stringResource8, "22250", null, iconConfig2, null, null, 216);
            IconConfig iconConfig3 = new IconConfig(null, null, null, com.dorvedor.myair.apac.R.drawable.icon_udi, null, 54);
            String stringResource9 = StringResources.stringResource(composer, com.dorvedor.devices.R.string.empty_string);
            SettingsItem settingsItem6 = new SettingsItem(stringResource9, new UdiIdentifier().toString(), null, iconConfig3, null, null, 216);
            IconConfig iconConfig4 = new IconConfig(null, null, null, com.dorvedor.myair.apac.R.drawable.icon_eifu, null, 54);
            String stringResource10 = StringResources.stringResource(composer, com.dorvedor.devices.R.string.empty_string);
            String stringResource11 = StringResources.stringResource(composer, com.dorvedor.devices.R.string.empty_string);
            itemList.addAll(ListUtils.listOf(settingsItem3, settingsItem4, settingsItem5, settingsItem6, new SettingsItem(stringResource10, stringResource11, null, iconConfig4, null, null, 216)));
            ItemList builtList = ListUtils.build(itemList);
            composer.endReplaceableGroup();
            // ItemsModel.of turns the built rows into the model that is handed to the screen.
            SettingsModel b = ItemsModel.of(builtList);
            boolean changed5 = composer.changedInstance(aboutAppActivity);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed5 || rememberedValue5 == empty) {
                // The back callback is a bound reference to the activity's onHandleBackPress and
                // is remembered under the same rule as the click handlers.
                rememberedValue5 = new AboutAppActivity.BackPressFunction(0, aboutAppActivity, AboutAppActivity.class, "onHandleBackPress", "onHandleBackPress()V", 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            AboutAppScreen.Content(b, (ValueSupplier) ((BoundFunction) rememberedValue5), composer, 0);
        } else {
            // On a skipped pass none of the row building runs, and the composer keeps what this
            // group produced last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
