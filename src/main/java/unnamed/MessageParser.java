/*
 * Parses a message from a coded input, using an extension registry.
 */
package unnamed;

public interface MessageParser<MessageType> {
    MessageType parse(CodedInput inputStream, ExtensionLookup extensionRegistry);
}
