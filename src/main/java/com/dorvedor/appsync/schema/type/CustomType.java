/*
 * Tells the Apollo client which AppSync scalar names the operations use and that each maps to a
 * Java String.
 */
package com.dorvedor.appsync.schema.type;

import com.amazonaws.apollographql.apollo.api.ScalarType;

/** The AppSync scalars that the operations use; each travels as its JSON text. */
public enum CustomType implements ScalarType {
    AWSDATE("AWSDate"),
    AWSDATETIME("AWSDateTime"),
    AWSJSON("AWSJSON"),
    AWSURL("AWSURL"),
    AWSEMAIL("AWSEmail"),
    AWSPHONE("AWSPhone");

    private final String typeName;

    CustomType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String typeName() {
        return typeName;
    }

    /**
     * Same answer for all six scalars, so a date or a JSON value is typed as its text.
     */
    @Override
    public Class javaType() {
        return String.class;
    }
}
