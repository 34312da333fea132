/*
 * A Compose callback that renders MaskFitSurvey for the stored question and handler. The Integer
 * second argument is unboxed but not used, and ChangedFlags.update(1) is passed in its place.
 */
package unnamed;

public final class MaskFitSurveyContent implements ComposeLambda {
  public final SurveyModel.Question question;
  public final ActionHandler handler;

  public MaskFitSurveyContent(SurveyModel.Question question, ActionHandler actionHandler, int index) {
    this.question = question;
    this.handler = actionHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    MaskFitSurvey.render(this.question, this.handler, composer, ChangedFlags.update(1));
    return Unit.INSTANCE;
  }
}
