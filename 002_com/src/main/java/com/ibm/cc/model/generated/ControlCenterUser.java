/*
 * Holds the console-specific columns of a user row as plain fields. It maps two coded columns to
 * the nested enums at the bottom: externalAuthentication uses String codes and status uses Integer
 * codes. The static Attribute handles are looked up by name from the inherited DEFINITION once,
 * when the class initializes. Each coded column shares one field across three access layers: the
 * raw getter and setter, boolean predicates that compare the field with one enum code, and an enum
 * getter and setter that go through the static parse method and the raw accessors.
 */
package com.ibm.cc.model.generated;

import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.tenx.db.metadata.Attribute;

/**
 * Entity base for com.ibm.cc.model.ControlCenterUser: the attributes the console adds to the framework
 * user (the framework's DEFINITION, select(), newInstance() and findByKey() are inherited; the
 * metadata of entity id "User" is the console's). role is transient: the user's role is kept in
 * the inherited roles. Plain form: the accessors read and write the fields; the persistence
 * enhancer adds its members at build time.
 */
public abstract class ControlCenterUser extends com.ibm.tenx.app.admin.user.model.User
{
    /**
     * Each string passed to getAttribute must match an attribute name in the entity metadata
     * exactly, including case, such as "externalID" with a capital ID.
     */
    public static final Attribute CREATED_BY = DEFINITION.getAttribute("createdBy");
    public static final Attribute DESCRIPTION = DEFINITION.getAttribute("description");
    public static final Attribute EMAIL_ONLY = DEFINITION.getAttribute("emailOnly");
    public static final Attribute EXTERNAL_AUTHENTICATION = DEFINITION.getAttribute("externalAuthentication");
    public static final Attribute EXTERNAL_ID = DEFINITION.getAttribute("externalID");
    public static final Attribute HOST_NAME = DEFINITION.getAttribute("hostName");
    public static final Attribute NAME = DEFINITION.getAttribute("name");
    public static final Attribute ROLE = DEFINITION.getAttribute("role");
    public static final Attribute ROWS_PER_PAGE = DEFINITION.getAttribute("rowsPerPage");
    public static final Attribute STATUS = DEFINITION.getAttribute("status");
    public static final Attribute TABLE_STYLE = DEFINITION.getAttribute("tableStyle");
    public static final Attribute TCP_IP_ADDRESS = DEFINITION.getAttribute("tcpIpAddress");
    public static final Attribute WINDOWS_DOMAIN = DEFINITION.getAttribute("windowsDomain");

    /**
     * Points to another instance of the same model type, so one user row can reference the user
     * stored as its creator.
     */
    private com.ibm.cc.model.ControlCenterUser _createdBy;
    private String _description;
    /**
     * Boxed, so it is null when unset; isEmailOnly returns it unchanged, and a caller that unboxes
     * a null here gets a NullPointerException.
     */
    private Boolean _emailOnly;
    /**
     * Holds one of the ExternalAuthentication codes "none", "user" or "external", or null; the
     * String setter stores any string it is given.
     */
    private String _externalAuthentication;
    private String _externalID;
    private String _hostName;
    private String _name;
    /**
     * Because the field is transient, Java serialization skips it, so a deserialized instance has
     * a null role until it is set again.
     */
    private transient com.ibm.cc.model.Role _role;
    private Integer _rowsPerPage;
    /**
     * Holds a Status code, 0 or 1, or null; setStatus(Integer) stores any value.
     */
    private Integer _status;
    private String _tableStyle;
    private String _tcpIpAddress;
    private String _windowsDomain;

    protected ControlCenterUser()
    {
    }

    public com.ibm.cc.model.ControlCenterUser getCreatedBy()
    {
        return _createdBy;
    }

    public void setCreatedBy(com.ibm.cc.model.ControlCenterUser createdBy)
    {
        _createdBy = createdBy;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    public Boolean isEmailOnly()
    {
        return _emailOnly;
    }

    public void setEmailOnly(Boolean emailOnly)
    {
        _emailOnly = emailOnly;
    }

    public String getExternalAuthentication()
    {
        return _externalAuthentication;
    }

    public void setExternalAuthentication(String externalAuthentication)
    {
        _externalAuthentication = externalAuthentication;
    }

    /**
     * The constant's code is the receiver of equals, so a null field gives false instead of
     * throwing. With the field set to "none", this returns true and the other two predicates
     * return false.
     */
    public boolean isExternalAuthenticationNone()
    {
        return ExternalAuthentication.NONE.getCode().equals(getExternalAuthentication());
    }

    public boolean isExternalAuthenticationUseuserID()
    {
        return ExternalAuthentication.USE_USER_ID.getCode().equals(getExternalAuthentication());
    }

    public boolean isExternalAuthenticationUseexternalID()
    {
        return ExternalAuthentication.USE_EXTERNAL_ID.getCode().equals(getExternalAuthentication());
    }

    /**
     * Matches by exact, case-sensitive String.equals over the three constants. "user" gives
     * USE_USER_ID and null gives null, while "User" or an unlisted string throws a
     * RuntimeException.
     */
    public static ExternalAuthentication parseExternalAuthentication(String code)
    {
        if (code == null)
        {
            return null;
        }
        for (ExternalAuthentication value : ExternalAuthentication.values())
        {
            if (value.getCode().equals(code))
            {
                return value;
            }
        }
        throw new RuntimeException("Unrecognized code value for externalAuthentication: " + code);
    }

    /**
     * Throws if the stored string is not one of the three codes, which the String setter allows.
     */
    public ExternalAuthentication getExternalAuthenticationEnum()
    {
        return parseExternalAuthentication(getExternalAuthentication());
    }

    /**
     * Routes through the String setter, so on this path the field only ever receives a code, and a
     * null value clears it. Because both setExternalAuthentication overloads accept a null
     * literal, a caller must cast null to pick one.
     */
    public void setExternalAuthentication(ExternalAuthentication value)
    {
        setExternalAuthentication(value == null ? null : value.getCode());
    }

    public String getExternalID()
    {
        return _externalID;
    }

    public void setExternalID(String externalID)
    {
        _externalID = externalID;
    }

    public String getHostName()
    {
        return _hostName;
    }

    public void setHostName(String hostName)
    {
        _hostName = hostName;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public com.ibm.cc.model.Role getRole()
    {
        return _role;
    }

    public void setRole(com.ibm.cc.model.Role role)
    {
        _role = role;
    }

    public Integer getRowsPerPage()
    {
        return _rowsPerPage;
    }

    public void setRowsPerPage(Integer rowsPerPage)
    {
        _rowsPerPage = rowsPerPage;
    }

    public Integer getStatus()
    {
        return _status;
    }

    public void setStatus(Integer status)
    {
        _status = status;
    }

    /**
     * Integer.equals compares values, so a field holding 1 makes isStatusValid true; null or any
     * other number makes both predicates false.
     */
    public boolean isStatusInvalid()
    {
        return Status.INVALID.getCode().equals(getStatus());
    }

    public boolean isStatusValid()
    {
        return Status.VALID.getCode().equals(getStatus());
    }

    /**
     * Works like the externalAuthentication lookup: 0 gives INVALID, 1 gives VALID, null gives
     * null, and any other number, such as 2, throws.
     */
    public static Status parseStatus(Integer code)
    {
        if (code == null)
        {
            return null;
        }
        for (Status value : Status.values())
        {
            if (value.getCode().equals(code))
            {
                return value;
            }
        }
        throw new RuntimeException("Unrecognized code value for status: " + code);
    }

    public Status getStatusEnum()
    {
        return parseStatus(getStatus());
    }

    /**
     * Overloads setStatus(Integer), so passing a bare null literal is ambiguous to the compiler;
     * clearing the field needs a typed null.
     */
    public void setStatus(Status value)
    {
        setStatus(value == null ? null : value.getCode());
    }

    public String getTableStyle()
    {
        return _tableStyle;
    }

    public void setTableStyle(String tableStyle)
    {
        _tableStyle = tableStyle;
    }

    public String getTcpIpAddress()
    {
        return _tcpIpAddress;
    }

    public void setTcpIpAddress(String tcpIpAddress)
    {
        _tcpIpAddress = tcpIpAddress;
    }

    public String getWindowsDomain()
    {
        return _windowsDomain;
    }

    public void setWindowsDomain(String windowsDomain)
    {
        _windowsDomain = windowsDomain;
    }

    public enum ExternalAuthentication
    {
        NONE("none", "None"),
        USE_USER_ID("user", "Use user ID"),
        USE_EXTERNAL_ID("external", "Use external ID");

        private final String _code;
        private final Message _display;

        private ExternalAuthentication(String code, String display)
        {
            _code = code;
            // The message key is the attribute path plus the English label, spaces included, for
            // example "entity.User.attributes.externalAuthentication.Use user ID". The label is
            // also passed as the English text.
            _display = new EnglishMessage("entity.User.attributes.externalAuthentication." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            // Calls translate on every call, so no translated text is stored in the enum constant.
            return _display.translate();
        }
    }

    public enum Status
    {
        /**
         * The Integer codes are what the status field stores; the labels only feed the message
         * keys and the English text.
         */
        INVALID(0, "Invalid"),
        VALID(1, "Valid");

        private final Integer _code;
        private final Message _display;

        private Status(Integer code, String display)
        {
            _code = code;
            _display = new EnglishMessage("entity.User.attributes.status." + display, display);
        }

        public Integer getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            return _display.translate();
        }
    }


}
