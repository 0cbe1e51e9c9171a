package app.funnel

/**
 * A step of the tutorial funnel. key marks the step as sent in the "tutorial_funnel" preferences;
 * step and event are the step's values in TutorialFunnelLogs.
 */
interface FunnelStep {
    val key: String
    val step: String
    val event: String
}

/** The tutorial screens and actions that FunnelTracker.logTutorialFunnel logs once each. */
enum class ScreenName(override val step: String, override val event: String) : FunnelStep {
    Tutorial1("tutorial_1", "view"),
    Tutorial2("tutorial_2", "view"),
    Tutorial3("tutorial_3", "view"),
    Tutorial3QuestionDetail("tutorial_3", "question_detail"),
    Tutorial4("tutorial_4", "view"),
    Tutorial5("tutorial_5", "view"),
    Tutorial6("tutorial_6", "view"),
    Tutorial7("tutorial_7", "view"),
    Tutorial8("tutorial_8", "view"),
    Tutorial8TemplateSelect("tutorial_8", "template_select"),
    Tutorial8QuestionInput("tutorial_8", "question_input"),
    Tutorial8QuestionEdit("tutorial_8", "question_edit"),
    Tutorial8QuestionTapPost("tutorial_8", "question_tap_post"),
    Tutorial8QuestionPost("tutorial_8", "question_post"),
    Tutorial9("tutorial_9", "view"),
    Tutorial10("tutorial_10", "view");

    override val key: String
        get() = "${step}_$event"
}
