package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.PgTemplateField
import de.valtalor.sdk.display.model.v2.PgScreenComponent.TextField
import de.valtalor.sdk.display.model.v2.PgScreenComponent.Button

/**
 * Root of the screen-view model; being sealed, a `when` over it can cover every case without an
 * else branch.
 */
/**
 * Sealed hierarchy, so a `when` over screen views can be exhaustive; adding a new subtype forces
 * every such `when` to handle it.
 */
/**
 * Sealed, so every screen view is declared in this module, and a `when` over it can be exhaustive
 * without an else branch.
 */
/**
 * Closed hierarchy of screen views: being sealed, every subtype must live in this module, so a
 * `when` over it can be exhaustive and gains a branch whenever a template is added here.
 */
/**
 * Sealed, so every screen view is declared in this module and a `when` over it can be exhaustive
 * without an else branch.
 */
/**
 * Sealed, so every direct subtype lives in this module and a when over PgScreenView can be
 * exhaustive; nested interfaces like TemplateV2 stay open to further implementations.
 */
/**
 * Sealed, so a `when` over screen views can be exhaustive; every implementation must live in this
 * module.
 */
/**
 * Sealed, so every screen view kind is declared in this file and a when over it can be exhaustive.
 */
/**
 * Sealed, so every screen view is declared in this file and a `when` over PgScreenView can be
 * exhaustive without an else branch.
 */
/**
 * The definition of various predefined screen views with defined layouts.
 * They are supposed be used by screen definition.
 *
 * @suppress
 */
/**
 * Screen models are nested as PgScreenView > TemplateV2 > WorkflowView, so a single PgScreenView
 * parameter accepts any of these templates.
 */
/**
 * Sealed, so a when over screen views can be exhaustive without an else branch. Adding a template
 * forces every such when to handle it.
 */
/**
 * Sealed, so a when over screen views can list every case without an else branch.
 */
/**
 * Sealed, so when-expressions over screen views must handle every nested template type.
 */
/**
 * Sealed, so every screen type is one of the nested classes and a `when` over a PgScreenView can
 * be exhaustive without an else branch.
 */
/**
 * Sealed, so every screen view is one of the nested types and a when expression over them can be
 * exhaustive.
 */
/**
 * The notification templates of the v2 display model.
 * Each template is a data holder for its reference id, tagline and content.
 */
@ExcludeFromDocs
sealed interface PgScreenView {
    val referenceId: String

    // Version 1 template variants, each carrying its template fields.
    /**
     * templateId is fixed by each subclass ("PG2A", "PG1A"), so two equal data objects of
     * different templates never share an id.
     */
    sealed class TemplateV1(val templateId: String): PgScreenView {
        // V1 templates carry no reference id: the root's referenceId is the empty string, as an unset V2 one.
        override val referenceId: String = ""

        /**
         * Each subclass fixes its own templateId string, so callers choose a template by type and
         * never pass the id themselves.
         */
        data class PG1(val templateField: PgTemplateField): TemplateV1("PG1")
        data class PG2(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2")
        /**
         * The only variant with three fields; the others take one or two.
         */
        data class PG3(
            val templateFieldTop: PgTemplateField,
            val templateFieldMiddle: PgTemplateField,
            val templateFieldBottom: PgTemplateField,
        ): TemplateV1("PG3")
        data class PG1C(val templateField: PgTemplateField): TemplateV1("PG1C")
        data class PG2C(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2C")
        data class PG1E(val templateField: PgTemplateField): TemplateV1("PG1E")
        data class PG2E(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2E")
        data class PG1I(val templateField: PgTemplateField): TemplateV1("PG1I")
        data class PG2I(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2I")
        /**
         * PG2A template
         * ```
         * WXQ43Q
         * 30.1.'21
         * ▔▔▔▔▔▔▔
         * ZZ00001501
         * ==========
         * ```
         *
         * @property templateFieldTop PG Template Field for the textview on the top
         * @property templateFieldBottom PG Template Field for the textview on the bottom
         */
        data class PG2A(
            val templateFieldTop: PgTemplateField,
            val templateFieldBottom: PgTemplateField,
        ) : PgScreenView.TemplateV1("PG2A")

        /**
         * PG1A template
         * ```
         * WXQ43Q
         * ▔▔▔▔▔▔▔
         * 00001501
         * ========
         * ```
         * @property templateField PG Template Field for the textview on the top
         * */
        data class PG1A(
            val templateField: PgTemplateField,
        ) : PgScreenView.TemplateV1("PG1A")
    }

    /**
     * A V2 screen view that contains a [ScreenHeader] at the top and has the rest of the screen filled with the given components.
     */
    /**
     * A template is both a screen view and an IReferable, so code expecting either type can accept
     * it.
     */
    /**
     * Templates of this generation carry a `referenceId` through `IReferable`; each one shown
     * defaults it to an empty string, so an unset id is the empty string and never null.
     */
    /**
     * Each V2 template carries a referenceId through IReferable; the templates below default it to
     * an empty string when it is not given.
     */
    // Marker for all views used in the v2 templates
    /**
     * An interface that defines a screen view template
     * with pre-defined screen components placement on the display area.
     */
    /**
     * Templates V2 available on the device
     */
    /**
     * [PgScreenView] template used for creating different display layouts. It can contain
     * [PgScreenComponent.TextField] and [PgScreenComponent.Button] fields.
     * These fields are arranged based on the given layout (e.g. [WorkflowView.PgWork3Btn1T3]).
     */
    /**
     * Represents a referable view of the second template generation.
     */
    //region v2 screen views
    /**
     * Base interface for all templates.
     */
    @ExcludeFromDocs
    sealed interface TemplateV2 : PgScreenView, IReferable {

        /**
         * Each workflow screen here also implements IWithScreenHeader, with a titleText that can
         * be omitted. The screens differ only in how many TextField slots they have and how those
         * slots are laid out.
         */
        /**
         * Sealed group of three-field workflow templates. Each subtype gets `equals`, `hashCode`
         * and `copy` as a data class, so two views with equal ids, fields and titles compare
         * equal.
         */
        /**
         * Workflow templates nest under TemplateV2, so a `when` can branch on WorkflowView and
         * cover every template here as one case.
         */
        /**
         * Workflow views.
         *
         * @suppress
         */
        /**
         * [PgScreenView] template used to create workflow layouts. These layouts are made of
         * [PgScreenComponent.Button] and [PgScreenComponent.TextField] components, arranged based on the selected template.
         */
        /**
         * Represents a workflow-centric view, providing different layout options.
         */
        /** Workflow screen view. */
        @ExcludeFromDocs
        sealed interface WorkflowView : TemplateV2 {
            /**
             *
             * ```
             * ____________________
             *  A vibrant header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * 00001501
             *
             * ```
             */
            data class PgWork1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldMain: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ```
             * ____________________
             *  Other vibrant header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * WXQ43Q
             * 30.1.'21
             *
             * ```
             */

            data class PgWork2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ```
             * ____________________
             *  Fascinating header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * 00001501
             * 00001501
             *
             * ```
             */

            data class PgWork2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Screen contains 2 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork2T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (top) field, which may contain component data.
                 */
                val fieldTop: PgScreenComponent.TextField,
                /**
                 * The second (bottom) field, which may contain component data.
                 */
                val fieldBottom: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Screen contains 2 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork2T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (left) field, which may contain component data.
                 */
                val fieldLeft: PgScreenComponent.TextField,
                /**
                 * The second (right) field, which may contain component data.
                 */
                val fieldRight: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Screen contains 3 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork3T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (top) field, which may contain component data.
                 */
                val fieldTop: PgScreenComponent.TextField,
                /**
                 * The middle field, which may contain component data.
                 */
                val fieldMiddle: PgScreenComponent.TextField,
                /**
                 * The third (bottom) field, which may contain component data.
                 */
                val fieldBottom: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader
            /**
             * Template with three sections for universal workflows with a top left field(small), top right field (small)
             * and one bottom field (large).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top left field
             *          value: "TOP LEFT FIELD", size: SMALL, orientation: CENTER
             *          },
             *          { // Top right field
             *          value: "TOP RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom field
             *              value: "BOTTOM FIELD", size: LARGE, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for top left field (small font size).
                 */
                val fieldTopLeft: PgScreenComponent.TextField,
                /**
                 * To be used for top right field (small font size).
                 */
                val fieldTopRight: PgScreenComponent.TextField,
                /**
                 * To be used for bottom field (large font size).
                 */
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Template with three sections for universal workflows with a bottom left field, bottom right field
             * (both small sized) and one top field (large).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top field
             *              value: "TOP FIELD", size: LARGE, orientation: CENTER
             *          },
             *          { // Bottom left field
             *              value: "BOTTOM LEFT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom right field
             *              value: "BOTTOM RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for the top field (large font size)
                 */
                val fieldTop: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom left field (small font size)
                 */
                val fieldBottomLeft: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom right field (small font size)
                 */
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Template with three sections for universal workflows with a top field (large), bottom left field and
             * bottom right field (both small).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top field
             *              value: "TOP FIELD", size: LARGE, orientation: CENTER
             *          },
             *          { // Bottom left field
             *              value: "BOTTOM LEFT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom right field
             *              value: "BOTTOM RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for the top field (large font size)
                 */
                val fieldTop: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom left field (small font size)
                 */
                val fieldBottomLeft: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom right field (small font size)
                 */
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * ### PgWork3T5
             *
             * Workflow 3 template 5: a 3-field view with a header, two fields side by side
             * on top and one field at the bottom.
             *
             * **Layout:**
             * ```
             * ┌────────────────────────────────────┐
             * │ Header                             │
             * ├────────────────────┬───────────────┤
             * │  fieldTopLeft      │ fieldTopRight │
             * ├────────────────────┴───────────────┤
             * │  fieldBottom                       │
             * └────────────────────────────────────┘
             * ```
             */
            data class PgWork3T5 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ### PgWork3T6
             *
             * Workflow 3 template 6: a 3-field view with a header, a top-left field,
             * a top-right field and a bottom field.
             */
            data class PgWork3T6 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ### PgWork4T1
             *
             * Workflow 4 template 1: a 4-field view with a header, a top field,
             * a middle field and a bottom row split into a left and a right field.
             *
             * **Layout:**
             * ```
             * ┌────────────────────────────────┐
             * │ Header                         │
             * ├────────────────────────────────┤
             * │  fieldTop                      │
             * ├────────────────────────────────┤
             * │  fieldMiddle                   │
             * ├─────────────────┬──────────────┤
             * │  fieldBottomLeft│ fieldBotRight│
             * └─────────────────┴──────────────┘
             * ```
             */
            data class PgWork4T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Four fields: One field on top, two in the middle, and one at the bottom.
             */
            data class PgWork4T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) :
                WorkflowView,
                IWithScreenHeader

            /**
             * Four fields: Two fields on top, one in the middle, and one at the bottom.
             */
            data class PgWork4T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) :
                WorkflowView,
                IWithScreenHeader

            data class PgWork4T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Same shape as PgWork4T4, but four corner fields replace the middle-left and
             * full-width bottom fields.
             */
            data class PgWork4T5 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Workflow template with three stacked left fields and one right field; all four
             * fields are required, while referenceId and titleText come from IReferable and
             * IWithScreenHeader.
             */
            data class PgWork4T6(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Secondary constructors let Java callers, which cannot use Kotlin default
                 * arguments, omit referenceId and titleText; both then fall back to the empty
                 * string.
                 */
                constructor(
                    fieldTopLeft: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldRight: PgScreenComponent.TextField
                ) : this("", fieldTopLeft, fieldMiddleLeft, fieldBottomLeft, fieldRight, "")

                /**
                 * Keeps titleText empty while setting referenceId, so Java callers get the same
                 * result as Kotlin named arguments would give.
                 */
                constructor(
                    referenceId: String,
                    fieldTopLeft: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldRight: PgScreenComponent.TextField
                ) : this(referenceId, fieldTopLeft, fieldMiddleLeft, fieldBottomLeft, fieldRight, "")
            }

            /**
             * Workflow template with one top field over two rows of left/right pairs, five
             * required fields in all.
             */
            data class PgWork5T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Java-facing overload: referenceId and titleText become empty strings, matching
                 * the primary constructor's defaults.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldBottomRight: PgScreenComponent.TextField
                ) : this("", fieldTop, fieldMiddleLeft, fieldMiddleRight, fieldBottomLeft, fieldBottomRight, "")

                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldBottomRight: PgScreenComponent.TextField
                ) : this(referenceId, fieldTop, fieldMiddleLeft, fieldMiddleRight, fieldBottomLeft, fieldBottomRight, "")
            }

            data class PgWork5T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddle: TextField,
                val fieldBottomLeft: TextField,
                val fieldBottomRight: TextField,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader
            /**
             * Same five fields as PgWork5T2, rearranged into two middle fields and one bottom
             * field.
             */
            data class PgWork5T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val fieldBottom: TextField,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader
            /**
             * This screen view represents a screen with 5 text fields arranged in 4 lines of text.
             * The topLeft field is aligned to the left and is 2/3 of the width.
             * The topRight field is aligned to the right and is 1/3 of the width.
             * The middleLeft field is aligned to the left and is full width.
             * The bottomLeft field is aligned to the left and is 2/3 of the width.
             * The bottomRight field is aligned to the right and is 1/3 of the width.
             * The topLeft and topRight fields are in the same line,
             * followed by the middle one in the separate one line,
             * and the bottomLeft and bottomRight fields are in the same line.
             *
             * @suppress
             */
            data class PgWork5T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * This screen view represents a screen with 6 text fields arranged in 3 lines of text.
             * The topLeft field is aligned to the left and is 2/3 of the width.
             * The topRight field is aligned to the right and is 1/3 of the width.
             * The middleLeft field is aligned to the left and is 2/3 of the width
             * The middleRight field is aligned to the right and is 1/3 of the width.
             * The bottomLeft field is aligned to the left and is 2/3 of the width.
             * The bottomRight field is aligned to the right and is 1/3 of the width.
             * The topLeft and topRight fields are in the same line,
             * the same is true for middle and bottom fields.
             *
             * @suppress
             */
            data class PgWork6T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
            data class PgWork1Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * This class has the same fields as PgWork1Btn2T1, so only its type tells the two
             * templates apart.
             */
            data class PgWork1Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            data class PgWork1Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
            data class PgWork2Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader

            data class PgWork2Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader

            /**
             * Same arity as PgWork2Btn2T1, but the two text fields sit side by side instead of
             * stacked.
             */
            data class PgWork2Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader

            data class PgWork2Btn1T2 @JvmOverloads constructor(override val referenceId: String = "",
                  val fieldTopLeft: PgScreenComponent.TextField,
                  val fieldTopRight: PgScreenComponent.TextField,
                  val button1: PgScreenComponent.Button,
                  override val titleText: String = "") : WorkflowView, IWithScreenHeader

            data class PgWork2Btn2T3 @JvmOverloads constructor(override val referenceId: String = "",
                  val fieldTopLeft: PgScreenComponent.TextField,
                  val fieldTopRight: PgScreenComponent.TextField,
                  val button1: PgScreenComponent.Button,
                  val button2: PgScreenComponent.Button,
                  override val titleText: String = "") : WorkflowView, IWithScreenHeader

            /**
             * Workflow screen with three text fields and one button; referenceId comes from
             * IReferable and titleText from IWithScreenHeader, both defaulting to empty.
             */
            data class PgWork3Btn1T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Secondary constructors let Java callers, which do not see Kotlin default
                 * arguments, build the view without passing referenceId or titleText; both then
                 * default to the empty string.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                ) : this(
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    titleText = ""
                )

                /**
                 * Same purpose for callers that set referenceId but no header title; titleText is
                 * empty.
                 */
                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                ) : this(
                    referenceId = referenceId,
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    titleText = ""
                )
            }

            /**
             * Same layout as PgWork3Btn1T1 with a second button; as a data class, equality and
             * copy cover every field including referenceId and titleText.
             */
            data class PgWork3Btn2T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader {

                /**
                 * Signature differs from the primary only by dropping referenceId and titleText,
                 * so it does not clash with it; both omitted values become the empty string.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                    button2: PgScreenComponent.Button,
                ) : this(
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    button2 = button2,
                    titleText = ""
                )

                /**
                 * Passing referenceId without titleText leaves the header title empty, matching
                 * the primary's default.
                 */
                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                    button2: PgScreenComponent.Button,
                ) : this(
                    referenceId = referenceId,
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    button2 = button2,
                    titleText = ""
                )
            }

            /**
             * Screen with two texts, two buttons and text field
             *
             * @param titleText Sets the text in the header of the display
             * @param fieldTopLeft Left text field
             * @param fieldTopRight Right text field
             * @param fieldMiddle Middle text field
             * @param button1 Left button
             * @param button2 Right button
             */
            data class PgWork3Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader

            /**
             * Screen with two texts, one button and one text field
             *
             * @param titleText Sets the text in the header of the display
             * @param fieldTopLeft Left text field
             * @param fieldTopRight Right text field
             * @param fieldMiddle Middle text field
             * @param button1 Button
             */
            data class PgWork3Btn1T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * It contains three [PgScreenComponent.TextField] and one [PgScreenComponent.Button],
             * plus a screen title.
             *
             * @param[referenceId] ID used to reference this component
             * @param[fieldTopLeft] TextField element for the top left field
             * @param[fieldMiddleLeft] TextField element for the middle left field
             * @param[fieldTopRight] TextField element for the top right field
             * @param[button1] first Button element
             * @param[titleText] title shown in the screen header
             */

            data class PgWork3Btn1T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * It contains three [PgScreenComponent.TextField] and two [PgScreenComponent.Button],
             * plus a screen title.
             *
             * @param[referenceId] ID used to reference this component
             * @param[fieldTopLeft] TextField element for the top left field
             * @param[fieldMiddleLeft] TextField element for the middle left field
             * @param[fieldTopRight] TextField element for the top right field
             * @param[button1] first Button element
             * @param[button2] second Button element
             * @param[titleText] title shown in the screen header
             */

            data class PgWork3Btn2T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * A workflow view with four text fields and one button.
             *
             * @property referenceId Optional identifier for referencing this component.
             * @property fieldTopLeft The top-left text field.
             * @property fieldTopRight The top-right text field.
             * @property fieldMiddleLeft The middle-left text field.
             * @property fieldMiddleRight The middle-right text field.
             * @property button1 The action button.
             * @property titleText Optional title text for the screen header.
             */
            data class PgWork4Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val button1: Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * A workflow view with four text fields and two buttons.
             *
             * @property referenceId Optional identifier for referencing this component.
             * @property fieldTopLeft The top-left text field.
             * @property fieldTopRight The top-right text field.
             * @property fieldMiddleLeft The middle-left text field.
             * @property fieldMiddleRight The middle-right text field.
             * @property button1 The first action button.
             * @property button2 The second action button.
             * @property titleText Optional title text for the screen header.
             */
            data class PgWork4Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val button1: Button,
                val button2: Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            // region PgWork4Btn1T2
            /**
             * PG Template 2 - Workflow View with 4 text fields and 1 button.
             *
             * [Header] Optional screen header text.
             * [Field_TL] Top-left text field.
             * [Field_ML] Middle-left text field.
             * [Field_BL] Bottom-left text field.
             * [Field_TR] Top-right text field.
             * [Button_1] Button.
             */
            data class PgWork4Btn1T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : TemplateV2.WorkflowView, IWithScreenHeader
        }

        // endregion
        // region List views.
        /** List views. */
        sealed interface ListView : TemplateV2 {
            // region PgListT1
            /**
             * PG ListView Template 1 - List with a header and list items.
             *
             * [Header] Optional header text.
             * [Items] List items.
             */
            data class PgListT1(
                override val referenceId: String = "",
                val header: String = "",
                val items: List<PgListViewItem.PgListT1Item>
            ) : ListView {
                /**
                 * Array overload for callers that cannot build a Kotlin List; the array is
                 * converted with toList, so later writes to the array do not reach the items.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, header: String, itemsArray: Array<PgListViewItem.PgListT1Item>) : this(
                    referenceId,
                    header,
                    itemsArray.toList()
                )

                /**
                 * Lets a caller set referenceId without a header, which then stays an empty
                 * string.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, items: List<PgListViewItem.PgListT1Item>) : this(referenceId, "", items)

                /**
                 * Same as the referenceId-and-list form, taking an array that is converted with
                 * toList.
                 */
                @Suppress("unused_parameter")
                constructor(referenceId: String, itemsArray: Array<PgListViewItem.PgListT1Item>) : this(
                    referenceId, "", itemsArray.toList()
                )

                /**
                 * Defaults both referenceId and header to empty strings; an empty header is the
                 * value used when no header is given.
                 */
                constructor(items: List<PgListViewItem.PgListT1Item>) : this("", "", items)
                /**
                 * Array form of the items-only constructor, also defaulting referenceId and header
                 * to empty strings.
                 */
                constructor(itemsArray: Array<PgListViewItem.PgListT1Item>) : this("", "", itemsArray.toList())
            }
            // endregion
        }

        // endregion
        // region Notification views
        /** Notification views */
        /**
         * Sealed, so a when over these templates is exhaustive and a new template forces every
         * such when to handle it.
         */
        sealed interface NotificationView : TemplateV2 {
            // region PgNtfT1
            /**
             * PG Template 1 - Notification with a tag line, an icon and a message.
             *
             * [Tag_line]: Tag line text.
             * [Icon]: See PgScreenResources.NotificationIcon for available icon assets.
             * [Message]: Message text.
             */
            data class PgNtfT1(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val message: String
            ) : NotificationView {
                /**
                 * Secondary constructor so callers can omit referenceId, which becomes an empty
                 * string; Kotlin callers could rely on the default value instead, but default
                 * arguments are not visible from Java without JvmOverloads.
                 */
                @Suppress("unused_parameter")
                constructor(tagline: String, icon: PgScreenResources.NotificationIcon, message: String) : this(
                    "", tagline, icon, message
                )
            }
            // endregion
            data class PgNtfT2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val primaryButton: PgScreenComponent.Button,
            ) : NotificationView

            /**
             * Same as PgNtfT2 but with a secondaryButton, which must also be given. As data
             * classes, two instances with equal fields compare equal.
             */
            data class PgNtfT3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val icon: PgScreenResources.NotificationIcon,
                val primaryButton: PgScreenComponent.Button,
                val secondaryButton: PgScreenComponent.Button,
            ) : NotificationView

            /**
             * Example of usage:
             *
             * ```kotlin
             * val showTemplate = PgScreenView.TemplateV2.NotificationView.PgNtfT4(
             *     tagline = "Test notification tagline, secondary text area fit on 1 row",
             *     message = "Primary Message: one row",
             *     primaryButton = toggleNTFT4PrimaryAction
             * )
             * ```
             *
             * @param referenceId Optional unique reference to find the template
             * @param tagline The tagline of the template
             * @param message The message of the template
             * @param primaryButton The primary button of the template
             */
            data class PgNtfT4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val message: String,
                val primaryButton: PgScreenComponent.Button,
            ) : NotificationView

            data class PgNtfT5(
                override val referenceId: String,
                val tagline: String,
                val message: String,
                val primaryButton: PgScreenComponent.Button,
                val secondaryButton: PgScreenComponent.Button,
            ) : NotificationView

            data class PgNtfT6 @JvmOverloads constructor(
                override val referenceId: String = "",
                val tagline: String,
                val message: String,
            ) : NotificationView
        }
        // endregion
    }
    //endregion

    /**
     * A default screen view can be used to display the default system screen views:
     * the first scan screen, scan screen and success/error/warning screens.
     *
     * If header text of this view is not empty the title component will be displayed in the header section.
     * If body text of this view is not empty the body component will be displayed in the body section.
     * If footer text is not empty the footer component will be displayed in the footer section.
     *
     * @property headerText is the text contained in the header component. It can be empty.
     * @property headerStyle is the style of the header component.
     * @property headerIsScrollable is the flag to make header component either scrollable (true) or shown fully (false).
     * @property bodyText is the text contained in the body component. It can be empty.
     * @property bodyStyle is the style of the body component.
     * @property bodyIsScrollable is the flag to make body component either scrollable (true) or shown fully (false).
     * @property footerText is the text contained in the footer component. It can be empty.
     * @property footerStyle is the style of the footer component.
     * @property footerIsScrollable is the flag to make footer component either scrollable (true) or shown fully (false).
     * @property iconId is the icon id of one of the predefined system icons that is displayed on the right.
     * @property playSound controls if playing a sound is desired.
     * @property toneId if playing a sound is desired, defines which tone should be used.
     * @property toneRepeat if playing a sound is desired, defines the number of repetitions for the sound to be played.
     * @property vibrate controls if vibration of the device is desired.
     *
     * @suppress
     */
    data class DefaultScreenView(
        override val referenceId: String = "",
        val headerText: String = "",
        val headerStyle: PgTextStyle,
        val headerIsScrollable: Boolean = false,
        val bodyText: String = "",
        val bodyStyle: PgTextStyle,
        val bodyIsScrollable: Boolean = false,
        val footerText: String = "",
        val footerStyle: PgTextStyle,
        val footerIsScrollable: Boolean = false,
        val iconId: Int = 0,
        val playSound: Boolean = false,
        val toneId: Int = 0,
        val toneRepeat: Int = 1,
        val vibrate: Boolean = false,
        val isFooterFixed: Boolean
    ) : TemplateV2

    /**
     * Use camera screen: on launch it will show camera preview
     *
     * @param targetTemplate To which template the camera will transition to once the result is
     * received
     */
    data class PgOpenCameraView(val targetTemplate: TemplateType) : PgScreenView_V1 {

        /**
         * Runs on every construction, copy() included, so a view that would reopen the camera
         * after its result cannot exist.
         */
        init {
            // require throws IllegalArgumentException, so passing OpenCamera fails at construction
            // rather than when the screen is shown.
            require(targetTemplate != TemplateType.OpenCamera) { "Cannot transition back to OpenCamera" }
        }
    }

    /**
     * Screen with close button used for showing camera
     */
    object PgCameraClose : PgScreenView_V1
}
