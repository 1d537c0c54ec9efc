/*
 * Holds one record of transfer counts: byte totals, counts of files sent and received, a node id
 * and type, a sequence number and the dateTime and yyyyMm strings. Each value sits in a plain
 * field behind a getter and setter that read and write it directly, with no state manager
 * involved. Static entry points for queries, bulk updates and bulk deletes are built on the shared
 * DEFINITION metadata. The definition declares no key attributes, so getIdentity and parseIdentity
 * throw UnsupportedOperationException on every call.
 */
package com.ibm.cc.model.generated;

import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectDelete;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.ObjectUpdate;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

import java.math.BigDecimal;

public abstract class FileCount extends Entity
{

    /**
     * Looked up once at class load. The attribute constants below read from it, so they must stay
     * declared after it.
     */
    public static final EntityDefinition DEFINITION = (EntityDefinition) MetadataManager.getInstance().getType("com.ibm.cc.model.FileCount");

    public static final Attribute BYTES_XMIT = DEFINITION.getAttribute("bytesXmit");
    public static final Attribute CC_NAME = DEFINITION.getAttribute("ccName");
    public static final Attribute DATE_TIME = DEFINITION.getAttribute("dateTime");
    public static final Attribute FILE_BYTES = DEFINITION.getAttribute("fileBytes");
    public static final Attribute FILES_RECEIVED = DEFINITION.getAttribute("filesReceived");
    public static final Attribute FILES_SENT = DEFINITION.getAttribute("filesSent");
    public static final Attribute NODE_ID = DEFINITION.getAttribute("nodeId");
    public static final Attribute NODE_TYPE = DEFINITION.getAttribute("nodeType");
    public static final Attribute SEQ_NUM = DEFINITION.getAttribute("seqNum");
    public static final Attribute YYYY_MM = DEFINITION.getAttribute("yyyyMm");

    /**
     * Counts and byte totals are BigDecimal while seqNum is Long. Every field starts as null and
     * stays null until its setter is called.
     */
    private BigDecimal _bytesXmit;

    private String _ccName;

    private String _dateTime;

    private BigDecimal _fileBytes;

    private BigDecimal _filesReceived;

    private BigDecimal _filesSent;

    private String _nodeId;

    private String _nodeType;

    private Long _seqNum;

    private String _yyyyMm;


    protected FileCount()
    {
    }

    public BigDecimal getBytesXmit()
    {
        return _bytesXmit;
    }

    public void setBytesXmit(BigDecimal bytesXmit)
    {
        _bytesXmit = bytesXmit;
    }

    public String getCcName()
    {
        return _ccName;
    }

    public void setCcName(String ccName)
    {
        _ccName = ccName;
    }

    public String getDateTime()
    {
        return _dateTime;
    }

    public void setDateTime(String dateTime)
    {
        _dateTime = dateTime;
    }

    public BigDecimal getFileBytes()
    {
        return _fileBytes;
    }

    public void setFileBytes(BigDecimal fileBytes)
    {
        _fileBytes = fileBytes;
    }

    public BigDecimal getFilesReceived()
    {
        return _filesReceived;
    }

    public void setFilesReceived(BigDecimal filesReceived)
    {
        _filesReceived = filesReceived;
    }

    public BigDecimal getFilesSent()
    {
        return _filesSent;
    }

    public void setFilesSent(BigDecimal filesSent)
    {
        _filesSent = filesSent;
    }

    public String getNodeId()
    {
        return _nodeId;
    }

    public void setNodeId(String nodeId)
    {
        _nodeId = nodeId;
    }

    public String getNodeType()
    {
        return _nodeType;
    }

    public void setNodeType(String nodeType)
    {
        _nodeType = nodeType;
    }

    public Long getSeqNum()
    {
        return _seqNum;
    }

    public void setSeqNum(Long seqNum)
    {
        _seqNum = seqNum;
    }

    public String getYyyyMm()
    {
        return _yyyyMm;
    }

    public void setYyyyMm(String yyyyMm)
    {
        _yyyyMm = yyyyMm;
    }


    /**
     * Each call builds a new query bound to DEFINITION; nothing is cached between calls.
     */
    public static ObjectQuery<com.ibm.cc.model.FileCount> select()
    {
        return new ObjectQuery<com.ibm.cc.model.FileCount>(DEFINITION);
    }

    public static ObjectUpdate<com.ibm.cc.model.FileCount> bulkUpdate()
    {
        return new ObjectUpdate<com.ibm.cc.model.FileCount>(DEFINITION);
    }

    public static ObjectDelete<com.ibm.cc.model.FileCount> bulkDelete()
    {
        return new ObjectDelete<com.ibm.cc.model.FileCount>(DEFINITION);
    }

    public EntityDefinition getDefinition()
    {
        return DEFINITION;
    }

    /**
     * Throws for every instance because the definition has no key, so callers cannot use an
     * identity for this type.
     */
    public Object getIdentity()
    {
        throw new UnsupportedOperationException("com.ibm.cc.model.FileCount doesn't declare any key attributes!");
    }

    /**
     * Throws regardless of input, even for null, because there is no key type to parse into.
     */
    public static Object parseIdentity(String pkString)
    {
        throw new UnsupportedOperationException("com.ibm.cc.model.FileCount doesn't declare any key attributes!");
    }

    /**
     * The concrete object comes from DEFINITION, and the cast fails if that object is not a
     * com.ibm.cc.model.FileCount.
     */
    public static com.ibm.cc.model.FileCount newInstance()
    {
        return (com.ibm.cc.model.FileCount)DEFINITION.newInstance();
    }

    public com.ibm.cc.model.FileCount refetch(boolean cascade)
    {
        return (com.ibm.cc.model.FileCount)super.refetch(cascade);
    }

    /**
     * Returns the copy made by Entity.clone, cast to FileCount; this class has no state manager
     * field to reset.
     */
    public FileCount clone()
    {
        return (FileCount)super.clone();
    }

    /**
     * Uses the identifying attribute's value when one is defined and non-null. Otherwise it
     * returns the fixed text FileCount(), since there is no key value to include.
     */
    public String toDisplay()
    {
        if (DEFINITION.getIdentifyingAttribute() != null)
        {
            Object o = getValue(DEFINITION.getIdentifyingAttribute());
            if (o != null)
            {
                if (o instanceof String)
                {
                    return (String)o;
                }
                else
                {
                    return o.toString();
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        sb.append("FileCount(");
        sb.append(")");
        return sb.toString();
    }
}
