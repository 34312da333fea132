/*
 * Holds the endpoint paths and the segments used to build them. Every path is relative, with no
 * leading separator, so Retrofit resolves it against the base URL's path.
 */
@file:JvmName("RmdEndpointConfigurationKt")

package com.dorvedor.rest.api

/**
 * These are building blocks for composing paths. For example, V1 + SEPARATOR + PATIENT gives
 * "V1/Patient", the prefix of several paths below.
 */
internal const val SEPARATOR = "/"
internal const val V2 = "V2"
internal const val V1 = "V1"

/**
 * Night owl and consent paths start with their feature segment and then the version. Patient paths
 * start directly with the version.
 */
internal const val REGISTER_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH = "Nightowl/V1/PatientRegistration"
/**
 * Patient registration is the only path here on V2. Every other patient path uses V1.
 */
internal const val REGISTER_THERAPY_PAP_PATIENT_PATH = "V2/Patient/PatientRegistration"
internal const val UPDATE_PRE_THERAPY_DIAGNOSTIC_PATIENT_PATH = "Nightowl/V1/UpdateRegistration"
internal const val UPDATE_THERAPY_PAP_PATIENT_PATH = "V1/Patient/UpdateRegistration"

internal const val DEVICE_VALIDATION_PATH = "V1/Patient/validateFgDeviceNoUser"

internal const val CHANGE_EMAIL_PATH = "V1/Patient/ChangeEmail"

internal const val VALIDATE_ACTIVATION_CODE_PATH = "Nightowl/V1/ValidateActivationCode"

internal const val CREATE_RECORDING_PATH = "Nightowl/V1/CreateRecording"
internal const val RECORDING_UPLOADED_PATH = "Nightowl/V1/RecordingUploaded"

internal const val SUBMIT_CONSENT_SERVICE_PATH = "Consent/V1/ConsentStatus"

internal const val DAWN_TOKEN_EXCHANGE_PATH = "V1/Patient/DawnTokenExchange"

internal const val PATIENT = "Patient"
internal const val FEATURE_NIGHT_OWL = "Nightowl"
internal const val FEATURE_CONSENT_SERVICE = "Consent"
