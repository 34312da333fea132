package com.dorvedor.rest.api

/**
 * Contains the required endpoint to interact with remote service.
 */
internal interface RmdRestClient :
    RmdRestSetup,
    RmdRestEndpoints
