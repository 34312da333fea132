/*
 * Two composable bodies sit behind one ComposeLambda, chosen by kind. Kind 0, set by the mza
 * constructor, forwards its content to g38.a with p22.d(1). Kind 1 draws the patient-registration
 * screen: it reads three state flows from the fragment's view model, derives the selected entry
 * and several flags, writes s and r into the fragment's dmc state, keeps six callbacks in the
 * composer, and passes everything to ooc.a. When composer.o returns false, kind 1 only calls
 * composer.D().
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.PatientRegistrationFragment;

import java.util.TimeZone;

public final class PatientRegistrationContentLambda implements ComposeLambda {
    public final int kind;
    public final Object target;

    /**
     * The int argument is ignored; this constructor always selects kind 0, so the target must be
     * an mza.
     */
    public PatientRegistrationContentLambda(int i, mza target) {
        kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    mza content = (mza) target;
                    a33 composer = (a33) o;
                    ((Integer) o1).getClass();
                    // o1 is only cast to Integer, and a non-Integer throws; its value is unused
                    // because g38.a always gets p22.d(1).
                    g38.a(content, composer, p22.d(1));
                    return lwh.a;
                }
            default:
                {
                    PatientRegistrationFragment fragment = (PatientRegistrationFragment) target;
                    a33 composer = (a33) o;
                    // changed is the caller's mask: composer.o gets its low bit and whether the
                    // low two bits differ from 2, so changed = 2 gives o(0, false) and changed = 3
                    // gives o(1, true).
                    int changed = (Integer) o1;
                    boolean therapyOptionVisible = false;
                    if (composer.o(changed & 1, (changed & 3) != 2)) {
                        // The WHITE status-bar appearance is applied on every pass that takes this
                        // branch, before any state is read.
                        StatusBarAppearance.a(zfg.WHITE, null, composer, 6, 2);
                        geg dataState = hd6.c(fragment.g().G, composer);
                        geg timeZoneState = hd6.c(fragment.g().I, composer);
                        geg statusState = hd6.c(fragment.g().O, composer);
                        ggd value = (ggd) dataState.getValue();
                        bta data;
                        // A null ggd leaves data and entry null, and every entry-based flag below
                        // then falls back to false or null.
                        if (value != null) {
                            data = (bta) value.a();
                        } else {
                            data = null;
                        }
                        bta.b entry;
                        if (data != null) {
                            // entry is looked up in data by the b() key of the current tqd value
                            // in the G flow of q().
                            entry = data.k(((tqd) ((omc) fragment.g().q()).G.getValue()).b());
                        } else {
                            entry = null;
                        }
                        // s is true only when entry exists and its U() equals TRUE; a null U()
                        // gives false.
                        fragment.c.s = entry != null ? if8.c(entry.U(), Boolean.TRUE) : false;
                        dmc state = fragment.c;
                        Boolean flag = fragment.g().S;
                        Boolean trueValue = Boolean.TRUE;
                        // r gets entry.a0(false) only when S is exactly TRUE and entry exists; a
                        // null or FALSE S stores null.
                        state.r = if8.c(flag, trueValue) && entry != null ? entry.a0(false) : null;
                        dmc registrationState = fragment.c;
                        TimeZone timeZone = (TimeZone) timeZoneState.getValue();
                        // statusMatches is true only when the current status equals lvh.b.a.
                        boolean statusMatches = if8.c(statusState.getValue(), lvh.b.a);
                        boolean furiganaEnabled = v9i.a(v9i.a.FURIGANA);
                        tee journey = fragment.g().R;
                        Boolean flagValue = fragment.g().S;
                        // A null S counts as disabled.
                        boolean flagEnabled = flagValue != null ? flagValue.booleanValue() : false;
                        tee currentJourney = fragment.g().R;
                        // The therapy option shows when the journey is null or a therapy journey
                        // and entry's c0() is TRUE; for example, a null journey with c0() TRUE
                        // shows it, while a non-therapy journey never does.
                        if ((currentJourney != null ? currentJourney.isTherapyJourney() : true)
                                && (entry != null ? if8.c(entry.c0(), trueValue) : false)) {
                            therapyOptionVisible = true;
                        }
                        // Each callback is remembered and only recreated when its owner changes.
                        boolean fragmentChanged = composer.x(fragment);
                        Object cached = composer.v();
                        Object empty = a33.a.a;
                        // Comparing with a33.a.a catches the first composition, when nothing is
                        // stored yet; p stores the new callback so later passes reuse it.
                        if (fragmentChanged || cached == empty) {
                            cached = new h38(1, fragment);
                            composer.p(cached);
                        }
                        ComposeSupplier headerAction = (ComposeSupplier) cached;
                        Boolean entryFlag = entry != null ? entry.U() : null;
                        com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.a viewModel = fragment.g();
                        // The register and link callbacks are keyed on the view model returned by
                        // g() rather than on the fragment, so a different view model instance
                        // rebuilds them.
                        boolean viewModelChanged = composer.x(viewModel);
                        Object cachedRegister = composer.v();
                        if (viewModelChanged || cachedRegister == empty) {
                            // The callback bundles the view model, its class and the
                            // requestPatientRegistration name and signature as a reference to that
                            // method.
                            cachedRegister = new PatientRegistrationFragment.a(1, viewModel,
                                    com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.a.class,
                                    "requestPatientRegistration",
                                    "requestPatientRegistration(Lcom/dorvedor/mon/presentation/workflow/authentication/patientregistration/PatientRegistrationData;)V",
                                    0);
                            composer.p(cachedRegister);
                        }
                        ActionHandler registerAction = (ActionHandler) (hw8) cachedRegister;
                        boolean fragmentChangedForDetail = composer.x(fragment);
                        Object cachedDetail = composer.v();
                        if (fragmentChangedForDetail || cachedDetail == empty) {
                            cachedDetail = new o49(1, fragment);
                            composer.p(cachedDetail);
                        }
                        ComposeSupplier detailAction = (ComposeSupplier) cachedDetail;
                        com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.a linkViewModel = fragment.g();
                        boolean linkViewModelChanged = composer.x(linkViewModel);
                        Object cachedLink = composer.v();
                        if (linkViewModelChanged || cachedLink == empty) {
                            cachedLink = new PatientRegistrationFragment.b(1, linkViewModel,
                                    com.dorvedor.mon.presentation.workflow.authentication.patientregistration.createaccount.a.class,
                                    "handleMarkdownLink", "handleMarkdownLink(Ljava/lang/String;)V", 0);
                            composer.p(cachedLink);
                        }
                        ActionHandler linkAction = (ActionHandler) (hw8) cachedLink;
                        boolean fragmentChangedForFooter = composer.x(fragment);
                        Object cachedFooter = composer.v();
                        if (fragmentChangedForFooter || cachedFooter == empty) {
                            cachedFooter = new p49(1, fragment);
                            composer.p(cachedFooter);
                        }
                        ComposeSupplier footerAction = (ComposeSupplier) cachedFooter;
                        boolean fragmentChangedForLast = composer.x(fragment);
                        Object cachedLast = composer.v();
                        if (fragmentChangedForLast || cachedLast == empty) {
                            cachedLast = new q49(1, fragment);
                            composer.p(cachedLast);
                        }
                        // Arguments must stay in ooc.a's order; the final int ORs 8 with the
                        // $stable values of bta.b shifted by 6 and bta shifted by 9, so both at 0
                        // gives 8.
                        ooc.a(registrationState, timeZone, entry, data, statusMatches, furiganaEnabled, journey, flagEnabled,
                                therapyOptionVisible, headerAction, entryFlag, registerAction, detailAction, linkAction,
                                footerAction, (ComposeSupplier) cachedLast, composer,
                                bta.b.$stable << 6 | 8 | bta.$stable << 9);
                    } else {
                        // On this path no state is read, the fragment's dmc fields are left
                        // unchanged, and no callbacks are created.
                        composer.D();
                    }
                    return lwh.a;
                }
        }
    }

    public PatientRegistrationContentLambda(PatientRegistrationFragment target) {
        kind = 1;
        this.target = target;
    }
}
