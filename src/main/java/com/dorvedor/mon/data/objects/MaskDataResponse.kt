/*
 * Holds the parsed mask catalogue answer; the entity and its catalogue may each be null, so
 * readers check both levels.
 */
package com.dorvedor.mon.data.objects

/** The back end's answer to the mask-assets request: the catalogue of the patient's country and language. */
class MaskDataResponse(val entity: Entity?) {
    class Entity(val availableMasks: MaskData?)
}
