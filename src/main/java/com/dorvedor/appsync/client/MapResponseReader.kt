/*
 * Adapts a Gson-parsed GraphQL answer to Apollo's ResponseReader so generated mappers can read it.
 * Each object of the answer gets its own reader, and lists hand each element to an ItemReader.
 * Scalars are converted from Gson's untyped values: numbers arrive as Double, so integers and text
 * are derived from them.
 */
package com.dorvedor.appsync.client

import com.amazonaws.apollographql.apollo.api.ResponseField
import com.amazonaws.apollographql.apollo.api.ResponseReader
import com.amazonaws.apollographql.apollo.api.ScalarType
import com.google.gson.Gson

/** Reads one object of a GraphQL answer (parsed JSON), keyed by each field's response name. */
class MapResponseReader(private val values: Map<String, Any?>) : ResponseReader {

    /**
     * Looks fields up by responseName, so an aliased field is found under its alias; a missing key
     * gives null.
     */
    private fun value(field: ResponseField): Any? = values[field.responseName()]

    override fun readString(field: ResponseField): String? = value(field)?.let(::text)

    /**
     * A value of the wrong JSON type reads as null rather than failing; numbers are truncated, so
     * 7.9 reads as 7.
     */
    override fun readInt(field: ResponseField): Int? = (value(field) as? Number)?.toInt()

    override fun readLong(field: ResponseField): Long? = (value(field) as? Number)?.toLong()

    override fun readDouble(field: ResponseField): Double? = (value(field) as? Number)?.toDouble()

    override fun readBoolean(field: ResponseField): Boolean? = value(field) as? Boolean

    @Suppress("UNCHECKED_CAST")
    override fun <T> readObject(field: ResponseField, objectReader: ResponseReader.ObjectReader<T>): T? =
        (value(field) as? Map<String, Any?>)?.let { objectReader.read(MapResponseReader(it)) }

    override fun <T> readList(field: ResponseField, listReader: ResponseReader.ListReader<T>): List<T>? =
        (value(field) as? List<*>)?.map { listReader.read(ItemReader(it)) }

    @Suppress("UNCHECKED_CAST")
    override fun <T> readCustomType(field: ResponseField.CustomTypeField): T? = value(field)?.let(::text) as T?

    /** An inline fragment is read from this same object when its __typename is one of the field's types. */
    override fun <T> readConditional(field: ResponseField, conditionalTypeReader: ResponseReader.ConditionalTypeReader<T>): T? {
        // A fragment is read only when this object has a string __typename; a field with no type
        // conditions is read for any typename.
        val typename = values["__typename"] as? String ?: return null
        val types = field.conditions().filterIsInstance<ResponseField.TypeNameCondition>().map { it.typeName() }
        return if (types.isEmpty() || typename in types) conditionalTypeReader.read(typename, this) else null
    }

    private class ItemReader(private val item: Any?) : ResponseReader.ListItemReader {
        override fun readString(): String? = item?.let(::text)
        override fun readInt(): Int? = (item as? Number)?.toInt()
        override fun readLong(): Long? = (item as? Number)?.toLong()
        override fun readDouble(): Double? = (item as? Number)?.toDouble()
        override fun readBoolean(): Boolean? = item as? Boolean
        @Suppress("UNCHECKED_CAST")
        override fun <T> readCustomType(scalarType: ScalarType): T? = item?.let(::text) as T?
        @Suppress("UNCHECKED_CAST")
        override fun <T> readObject(objectReader: ResponseReader.ObjectReader<T>): T? =
            (item as? Map<String, Any?>)?.let { objectReader.read(MapResponseReader(it)) }
        override fun <T> readList(listReader: ResponseReader.ListReader<T>): List<T>? =
            (item as? List<*>)?.map { listReader.read(ItemReader(it)) }
    }

    /**
     * Examples for text: Gson gives 15 as 15.0, which becomes "15"; 2.5 stays "2.5"; true becomes
     * "true"; an object or array turns back into its JSON.
     */
    companion object {
        private val GSON = Gson()

        /** Scalars as their text; whole numbers without ".0"; an AWSJSON object as its JSON. */
        fun text(value: Any): String = when (value) {
            is String -> value
            is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
            is Map<*, *>, is List<*> -> GSON.toJson(value)
            else -> value.toString()
        }
    }
}
