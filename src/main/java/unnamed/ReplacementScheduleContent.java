/*
 * Renders the replacement-schedule screen content. It fetches a ReplacementViewModel from the
 * current view-model owner and draws ReplacementScreen from that model's collected state. It also
 * ties the model's start and event handling to the activity. Handler and effect objects are kept
 * across recompositions and recreated only when the objects they capture change. Without a
 * view-model owner, nothing is drawn.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity$EventEffect;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity$OnActionReference;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.schedule.MyScheduleActivity$StartEffect;

public final class ReplacementScheduleContent
  implements ComposeLambda
{
  public final MyScheduleActivity activity;
  public final ScheduleViewModel viewModel;
  
  public ReplacementScheduleContent(ScheduleViewModel paramScheduleViewModel, MyScheduleActivity paramMyScheduleActivity)
  {
    activity = paramMyScheduleActivity;
    viewModel = paramScheduleViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    ContentScope localScope = (ContentScope)paramObject1;
    ScheduleState localState = (ScheduleState)paramObject2;
    a33 localComposer = (a33)paramObject3;
    ((Integer)paramObject4).getClass();
    int j = MyScheduleActivity.stability;
    // Null checks on the scope and state: a null argument throws before anything is drawn.
    localScope.getClass();
    localState.getClass();
    ViewModelFactory localFactory = ReplacementViewModel.FACTORY;
    ViewModelOwner localOwner = LocalViewModelOwner.current(localComposer);
    if (localOwner != null)
    {
      ViewModelExtras localExtras;
      // Creation extras come from the owner when it provides defaults; otherwise the empty extras
      // are used.
      if ((localOwner instanceof HasDefaultExtras)) {
        localExtras = ((HasDefaultExtras)localOwner).getDefaultViewModelCreationExtras();
      } else {
        localExtras = ViewModelExtras.Empty.INSTANCE;
      }
      // The model is looked up by the Kotlin class of ReplacementViewModel, with FACTORY and the
      // chosen extras supplied for creating it.
      ReplacementViewModel localViewModel = (ReplacementViewModel)ViewModelLookup.get(TypeLookup.instance.kotlinClassOf(ReplacementViewModel.class), localOwner, localFactory, localExtras, localComposer);
      ReplacementUiState localUiState = (ReplacementUiState)StateCollector.collect(localViewModel.state, localComposer).getValue();
      boolean bool1 = localComposer.x(localViewModel);
      Object localObject4 = localComposer.v();
      a33$a$a localEmpty = a33.a.a;
      // Remembered values are rebuilt only when their inputs change or nothing was stored yet.
      if ((bool1) || (localObject4 == localEmpty))
      {
        // The action handler is a reference to the model's onAction method, so screen actions go
        // straight to the view model.
        localObject4 = new MyScheduleActivity$OnActionReference(1, localViewModel, ReplacementViewModel.class, "onAction",
            "onAction(Lcom/dorvedor/mon/presentation/workflow/patient/profile/equipment/management/schedule/replacement/InternalReplacement$Action;)V",
            0);
        localComposer.p(localObject4);
      }
      ReplacementScreen.content(localUiState, (ActionHandler)(hw8)localObject4, localComposer, 0);
      // The start block follows the same pattern, keyed only on the view model, and is bound to
      // the activity through ActivityEffects.
      boolean bool2 = localComposer.x(localViewModel);
      Object localObject5 = localComposer.v();
      if ((bool2) || (localObject5 == localEmpty))
      {
        localObject5 = new MyScheduleActivity$StartEffect(localViewModel, null);
        localComposer.p(localObject5);
      }
      ActionHandler localStartBlock = (ActionHandler)localObject5;
      MyScheduleActivity localActivity = activity;
      ActivityEffects.bind(localActivity, localStartBlock, localComposer, 8);
      lwh localUnit = lwh.a;
      // The event effect depends on three objects. The non-short-circuit | makes every check run,
      // so a change in any one of them rebuilds the effect with the current view model, activity
      // and schedule view model.
      boolean bool3 = localComposer.x(localViewModel) | localComposer.x(localActivity);
      ScheduleViewModel localScheduleViewModel = viewModel;
      boolean bool4 = bool3 | localComposer.x(localScheduleViewModel);
      Object localObject6 = localComposer.v();
      if ((bool4) || (localObject6 == localEmpty))
      {
        localObject6 = new MyScheduleActivity$EventEffect(localViewModel, localActivity, localScheduleViewModel, null);
        localComposer.p(localObject6);
      }
      Effects.launch(localComposer, (op6)localObject6, localUnit);
      return localUnit;
    }
    // Reached only when no view-model owner is present. The message goes to Errors.illegalState,
    // and null is returned if that call comes back.
    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
    return null;
  }
}
