package com.dorvedor.appsync.schema.type;

/** One component's next replacement: its type (raw value) and due date. */
public final class ComponentReplacementInput extends InputObject {
    public ComponentReplacementInput(String componentType, String dueDate) {
        set("componentType", componentType);
        set("dueDate", dueDate);
    }
}
