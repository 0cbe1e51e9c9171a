package app.template

/**
 * The host of the template selector (the question-create screen); TemplateSelectFragment takes its
 * activity as this and opens the composer in it once a template is picked.
 */
interface TemplateSelectListener
