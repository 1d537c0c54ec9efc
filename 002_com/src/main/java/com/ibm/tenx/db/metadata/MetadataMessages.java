/*
 * Declares the metadata layer's translatable messages as shared static constants, each a fresh
 * Message built when the class is initialized. Once all of them exist, the class is handed to
 * Message.initKeys. Callers read a constant directly, optionally fill in arguments, and translate
 * it; MetadataRepository.getEntity does this with ENTITY_DEFINITION_NOT_FOUND.
 */
package com.ibm.tenx.db.metadata;

import com.ibm.saas.core.i18n.Message;

/**
 * Messages of the metadata (property labels and errors). Texts:
 * META-INF/MetadataResourceBundle_en.properties.
 */
public class MetadataMessages
{
    /**
     * Being protected, the constructor stops code outside the package and its subclasses from
     * creating instances, while still allowing subclasses; every member is static, so no instance
     * is ever needed.
     */
    protected MetadataMessages()
    {
    }

    public final static Message ACTIONS = new Message();

    public final static Message ALLOW_PARTIAL_UPDATES = new Message();

    public final static Message ATTRIBUTE = new Message();

    public final static Message ATTRIBUTES = new Message();

    public final static Message BULK_OPERATION_ENABLED = new Message();

    public final static Message CASCADE_REMOVE = new Message();

    public final static Message CASE_SENSITIVE = new Message();

    public final static Message CLASS_NAME = new Message();

    public final static Message CODE = new Message();

    public final static Message COLLECTION = new Message();

    public final static Message COLUMN_LABEL = new Message();

    public final static Message COMMA_SEPARATED_LIST = new Message();

    public final static Message CONSTRAINED_VALUES = new Message();

    public final static Message CURRENCY_ATTRIBUTE = new Message();

    public final static Message CURRENCY_DATE_ATTRIBUTE = new Message();

    public final static Message DECLARED_BY = new Message();

    public final static Message DEFAULT = new Message();

    public final static Message DEFAULT_FORM = new Message();

    public final static Message DEFAULT_FORM_DESCRIPTION = new Message();

    public final static Message DEFAULT_TABLE = new Message();

    public final static Message DEFAULT_TABLE_DESCRIPTION = new Message();

    public final static Message DELETE_ORPHANS = new Message();

    public final static Message DERIVED = new Message();

    public final static Message DESCRIPTION = new Message();

    public final static Message DISPLAY = new Message();

    public final static Message DISPLAY_ON_FORMS = new Message();

    public final static Message DISPLAY_ON_TABLES = new Message();

    public final static Message ENABLED = new Message();

    /**
     * MetadataRepository.getEntity fills this message with the requested class name as its only
     * argument and translates it into the text of the BaseRuntimeException it throws. It does so
     * when no entity is registered under that class name and, if implementations were searched,
     * none was found either.
     */
    public final static Message ENTITY_DEFINITION_NOT_FOUND = new Message();

    public final static Message ENTITY_MANAGER = new Message();

    public final static Message ERROR_MESSAGE = new Message();

    public final static Message EXPOSED_THROUGH_PARENT = new Message();

    public final static Message FORMAT_TYPE = new Message();

    public final static Message ID = new Message();

    public final static Message IDENTIFYING_ATTRIBUTE_DESCRIPTION = new Message();

    public final static Message IDENTITY_GENERATOR_TYPE = new Message();

    public final static Message IDENTITY_GENERATOR_TYPE_DESCRIPTION = new Message();

    public final static Message INCLUDES_VERSION = new Message();

    public final static Message INCOMPATIBLE_VALUE_SELECTED_FOR_ATTRIBUTE = new Message();

    public final static Message INITIAL_STATE = new Message();

    public final static Message INITIATOR = new Message();

    public final static Message INPUTS = new Message();

    public final static Message INPUT_EXPRESSION_ENABLED = new Message();

    public final static Message INTERFACE = new Message();

    public final static Message INTERFACES_IMPLEMENTED = new Message();

    public final static Message INTERFACES_IMPLEMENTED_DESCRIPTION = new Message();

    public final static Message INVERSE = new Message();

    public final static Message LABEL = new Message();

    public final static Message LENGTH = new Message();

    public final static Message MAPPING = new Message();

    public final static Message MAX_ENTITIES = new Message();

    public final static Message METHODS = new Message();

    public final static Message METHOD_NAME = new Message();

    public final static Message NAME = new Message();

    public final static Message NEW_TABLE_NAME = new Message();

    public final static Message NULL_TEXT = new Message();

    public final static Message PARAMETER = new Message();

    public final static Message PART_OF_KEY = new Message();

    public final static Message PART_OF_KEY_SEQUENCE = new Message();

    public final static Message PLACEHOLDER = new Message();

    public final static Message PLURAL = new Message();

    public final static Message QUERIES = new Message();

    public final static Message READ_VIA_WEB_SERVICE = new Message();

    public final static Message RELATIONSHIP_TYPE = new Message();

    public final static Message REQUIRED = new Message();

    public final static Message REQUIRES_BULK_CONFIRMATION = new Message();

    public final static Message REQUIRES_VERSION = new Message();

    public final static Message ROLE = new Message();

    public final static Message RUNTIME_PARAMETER = new Message();

    public final static Message SEARCHABLE = new Message();

    public final static Message SEQUENCE_NAME = new Message();

    public final static Message SERVICES = new Message();

    public final static Message SORTABLE = new Message();

    public final static Message SPECIFY_VALUE = new Message();

    public final static Message STATES = new Message();

    public final static Message STATE_TRANSITION_DIAGRAMS = new Message();

    public final static Message SUPERCLASS = new Message();

    public final static Message SUPERCLASS_DESCRIPTION = new Message();

    public final static Message SUPPORTS_RESOURCE_CHAINING = new Message();

    public final static Message SUPPORTS_RESOURCE_CHAINING_DESCRIPTION = new Message();

    public final static Message TABLE = new Message();

    public final static Message TABLE_LABEL = new Message();

    public final static Message TABLE_NAME = new Message();

    public final static Message TENANT_ATTRIBUTE_DESCRIPTION = new Message();

    public final static Message TRANSITIONS_FROM = new Message();

    public final static Message TRANSITIONS_TO = new Message();

    public final static Message TRUE_VALUE = new Message();

    public final static Message TYPE = new Message();

    public final static Message UNDECLARED_INPUTS = new Message();

    public final static Message UNIQUE_ATTRIBUTE = new Message();

    public final static Message UNMAPPED = new Message();

    public final static Message URI_NAME = new Message();

    public final static Message VALIDATORS = new Message();

    public final static Message WEB_SERVICE = new Message();

    /**
     * Static initializers run in source order, so this block must stay below every constant:
     * initKeys then sees each field already set. A field declared below the block would still be
     * null when initKeys runs.
     */
    static
    {
        Message.initKeys(MetadataMessages.class);
    }
}
