/*
 * Lists the commands. Each one's ordinal becomes its AccessoryRequest command id, so reordering or
 * inserting entries changes the ids; for example, GET_SETTINGS is 4.
 */
package com.dorvedor.devices.rad.shared.ipc

/** The commands the app gives a RAD device; IpcRequest picks the handler of each. */
enum class IpcCommand {
    GET_PAIR_KEY,
    GET_SESSION_KEY,
    POST_AUTHENTICATION,
    SUBSCRIBE_NOTIFICATIONS,
    GET_SETTINGS,
    REGISTER_HEARTBEAT,
    GET_CURRENT_DATE,
    GET_FG_SETTINGS,
    SET_FG_SETTINGS,
    SPOOL_DATA,
    START_SPOOL,
    PULL_SPOOL_FRAGMENTS,
    DISCONNECT,
    START_THERAPY,
    STOP_THERAPY
}
