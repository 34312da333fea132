/*
 * Holds the string keys for the post-authentication onboarding screens, grouped by screen or
 * purpose under short comments. The object has no behavior: every member is a compile-time string
 * constant. Each lowercase constant's value is its own name, and the unit constants' values are
 * their names in lowercase. The height and weight constants have longer key values than their
 * names.
 */
package com.dorvedor.onboarding.postauth.ui

/**
 * As a Kotlin object there is one instance. Each const val is inlined where it is used, so a
 * changed value reaches callers only when they are rebuilt, and renaming a constant breaks only
 * source references.
 */
object PostAuthStringKeys {
    // Additional information keys
    const val pre_therapy_additional_information_phone_number_error = "pre_therapy_additional_information_phone_number_error"
    const val pre_therapy_additional_information_title = "pre_therapy_additional_information_title"
    /**
     * The phone number field and the country code field each have a placeholder key and a label
     * key.
     */
    const val pre_therapy_additional_information_phone_number_placeholder = "pre_therapy_additional_information_phone_number_placeholder"
    const val pre_therapy_additional_information_phone_number_label = "pre_therapy_additional_information_phone_number_label"
    const val pre_therapy_additional_information_country_code_placeholder = "pre_therapy_additional_information_country_code_placeholder"
    const val pre_therapy_additional_information_country_code_label = "pre_therapy_additional_information_country_code_label"
    const val pre_therapy_additional_information_description_text = "pre_therapy_additional_information_description_text"
    /**
     * Alert title key for the additional information screen, apart from its page title above.
     */
    const val pre_therapy_additional_information_alert_title = "pre_therapy_additional_information_alert_title"

    // Sleep test activation keys
    const val sleep_test_activation_help_section_1 = "sleep_test_activation_help_section_1"
    /**
     * The help area has its own title, button text and numbered section key.
     */
    const val sleep_test_activation_help_button_text = "sleep_test_activation_help_button_text"
    const val sleep_test_activation_field_error = "sleep_test_activation_field_error"
    const val sleep_test_activation_footnote = "sleep_test_activation_footnote"
    const val sleep_test_activation_body = "sleep_test_activation_body"
    const val sleep_test_activation_help_title = "sleep_test_activation_help_title"
    const val sleep_test_activation_header = "sleep_test_activation_header"

    // Setup Test activation keys
    const val setup_test_activation_description_text = "setup_test_activation_description_text"
    /**
     * This group has its own header and field error keys, separate from the sleep test activation
     * keys, so the two activation screens can be worded differently.
     */
    const val setup_test_activation_field_hint = "setup_test_activation_field_hint"
    const val setup_test_activation_field_title = "setup_test_activation_field_title"
    const val setup_test_activation_header = "setup_test_activation_header"
    const val setup_test_activation_title = "setup_test_activation_title"
    const val setup_test_activation_field_error = "setup_test_activation_field_error"

    /**
     * Stands outside the groups above: its key begins with setup_ but has no test_activation part.
     */
    const val setup_enter_code_button = "setup_enter_code_button"

    /**
     * HIPAA consent screen keys: a title, a primary and a secondary button, and a name field with
     * label, placeholder and error keys.
     */
    const val pre_therapy_hipaa_consent_title = "pre_therapy_hipaa_consent_title"
    const val pre_therapy_hipaa_consent_primary_button_text = "pre_therapy_hipaa_consent_primary_button_text"
    const val pre_therapy_hipaa_consent_secondary_button_text = "pre_therapy_hipaa_consent_secondary_button_text"
    const val pre_therapy_hipaa_consent_name_label = "pre_therapy_hipaa_consent_name_label"
    const val pre_therapy_hipaa_consent_name_placeholder = "pre_therapy_hipaa_consent_name_placeholder"
    const val pre_therapy_hipaa_consent_name_error = "pre_therapy_hipaa_consent_name_error"

    /**
     * The start-new-sleep-test screen has a title, a description and only a primary button key.
     */
    const val pre_therapy_start_new_sleep_test_title = "pre_therapy_start_new_sleep_test_title"
    const val pre_therapy_start_new_sleep_test_description_text = "pre_therapy_start_new_sleep_test_description_text"
    const val pre_therapy_start_new_sleep_test_primary_button_text = "pre_therapy_start_new_sleep_test_primary_button_text"

    const val pre_therapy_test_activation_alert_title = "pre_therapy_test_activation_alert_title"

    const val pre_therapy_get_started_verification_alert_title = "pre_therapy_get_started_verification_alert_title"

    /**
     * This key ends in _dialog rather than _title like the other alert keys.
     */
    const val pre_therapy_onboarding_wall_additional_information_required_dialog = "pre_therapy_onboarding_wall_additional_information_required_dialog"

    // Height and weight keys
    const val LESS_THAN_ERROR = "pre_therapy_about_me_edit_height_less_than_error"
    /**
     * Both height limit error values use the pre_therapy_about_me_edit_height prefix, so a search
     * by constant name will not find their entries. Search by the value instead.
     */
    const val MORE_THAN_ERROR = "pre_therapy_about_me_edit_height_more_than_error"
    const val HEIGHT_LABEL = "pre_therapy_additional_information_height_label"
    /**
     * Height has two unit-text keys, major then minor, while weight has only a label key in this
     * group.
     */
    const val HEIGHT_MAJOR_UNIT_TEXT = "pre_therapy_additional_information_height_major_unit_text"
    const val HEIGHT_MINOR_UNIT_TEXT = "pre_therapy_additional_information_height_minor_unit_text"
    const val WEIGHT_LABEL = "pre_therapy_additional_information_weight_label"

    // Unit keys
    const val MEASUREMENT_UNIT_HEIGHT_CENTIMETERS = "measurement_unit_height_centimeters"
    /**
     * Weight has both a kilograms and a pounds key, and height has only a centimeters key here.
     */
    const val MEASUREMENT_UNIT_WEIGHT_KILOGRAMS = "measurement_unit_weight_kilograms"
    const val MEASUREMENT_UNIT_WEIGHT_POUNDS = "measurement_unit_weight_pounds"

    // Error keys
    const val unknown_error = "unknown_error"
    const val error_general = "error_general"
    /**
     * Network error key tied to the patient portal server, kept apart from the general and
     * internal server error keys.
     */
    const val network_not_reachable_patient_portal_server_error = "network_not_reachable_patient_portal_server_error"
    const val internal_server_error = "internal_server_error"

    // Common UI keys
    const val ok = "ok"
    const val cancel = "cancel"
    const val done = "done"
    /**
     * A bare continue cannot be used as a name here without backticks, because it is a Kotlin
     * keyword.
     */
    const val continue_button = "continue_button"

    // HIPAA Alert keys
    const val hipaa_failed_to_load_alert_title = "hipaa_failed_to_load_alert_title"
    /**
     * Body key paired with the failed-to-load title above.
     */
    const val hipaa_failed_to_load_alert_body = "hipaa_failed_to_load_alert_body"

    // Sign Out Confirmation Dialog keys
    const val sign_out_confirmation_text = "sign_out_confirmation_text"
    /**
     * Sign-out confirmation has its own confirm and cancel keys rather than reusing ok and cancel
     * from the common group.
     */
    const val sign_out_confirm = "sign_out_confirm"
    const val sign_out_cancel = "sign_out_cancel"

    /**
     * Sleep-test-for-therapy keys come in three sets: an active-test alert, an intro screen and a
     * leave-setup alert, each with its own title or header.
     */
    const val sleep_test_for_therapy_active_test_alert_title = "sleep_test_for_therapy_active_test_alert_title"
    const val sleep_test_for_therapy_active_test_alert_body = "sleep_test_for_therapy_active_test_alert_body"

    const val sleep_test_for_therapy_intro_header = "sleep_test_for_therapy_intro_header"
    const val sleep_test_for_therapy_intro_description_text = "sleep_test_for_therapy_intro_description_text"
    const val sleep_test_for_therapy_intro_primary_button_text = "sleep_test_for_therapy_intro_primary_button_text"

    const val sleep_test_for_therapy_leave_setup_alert_title = "sleep_test_for_therapy_leave_setup_alert_title"
    const val sleep_test_for_therapy_leave_setup_alert_body = "sleep_test_for_therapy_leave_setup_alert_body"


}
