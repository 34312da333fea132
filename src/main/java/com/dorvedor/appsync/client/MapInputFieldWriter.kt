/*
 * Turns Apollo input marshalling into plain Kotlin maps and lists, so Gson can serialise the
 * result directly. Each write stores its value under the field name. Nested input objects recurse
 * into fresh ordered maps, and lists are collected through ItemWriter.
 */
package com.dorvedor.appsync.client

import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller
import com.amazonaws.apollographql.apollo.api.InputFieldWriter
import com.amazonaws.apollographql.apollo.api.ScalarType

/** Collects an operation's variables (or an input object's fields) into a map for the JSON body. */
class MapInputFieldWriter(private val values: MutableMap<String, Any?>) : InputFieldWriter {
    override fun writeString(fieldName: String, value: String?) { values[fieldName] = value }
    override fun writeInt(fieldName: String, value: Int?) { values[fieldName] = value }
    override fun writeLong(fieldName: String, value: Long?) { values[fieldName] = value }
    override fun writeDouble(fieldName: String, value: Double?) { values[fieldName] = value }
    override fun writeBoolean(fieldName: String, value: Boolean?) { values[fieldName] = value }
    /**
     * Custom scalars are stored as the raw value, so Gson serialises them by their own runtime
     * type.
     */
    override fun writeCustom(fieldName: String, scalarType: ScalarType, value: Any?) { values[fieldName] = value }

    override fun writeObject(fieldName: String, marshaller: InputFieldMarshaller?) {
        // A null marshaller still records the key, with a null value; writing the same field name
        // twice keeps the later value.
        values[fieldName] = marshaller?.let { linkedMapOf<String, Any?>().also { map -> it.marshal(MapInputFieldWriter(map)) } }
    }

    override fun writeList(fieldName: String, listWriter: InputFieldWriter.ListWriter?) {
        values[fieldName] = listWriter?.let { mutableListOf<Any?>().also { list -> it.write(ItemWriter(list)) } }
    }

    /**
     * Appends list items in write order; object items get their own MapInputFieldWriter and
     * ordered map.
     */
    private class ItemWriter(private val items: MutableList<Any?>) : InputFieldWriter.ListItemWriter {
        override fun writeString(value: String?) { items += value }
        override fun writeInt(value: Int?) { items += value }
        override fun writeLong(value: Long?) { items += value }
        override fun writeDouble(value: Double?) { items += value }
        override fun writeBoolean(value: Boolean?) { items += value }
        override fun writeCustom(scalarType: ScalarType, value: Any?) { items += value }
        override fun writeObject(marshaller: InputFieldMarshaller?) {
            items += marshaller?.let { linkedMapOf<String, Any?>().also { map -> it.marshal(MapInputFieldWriter(map)) } }
        }
    }
}
