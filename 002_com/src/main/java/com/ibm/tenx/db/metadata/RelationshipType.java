package com.ibm.tenx.db.metadata;

/**
 * How an entity relates to the entities of one of its relationship attributes; privately owned ones are deleted and copied along with the owner.
 */
public enum RelationshipType
{
    /**
     * Only PRIVATELY_OWNED makes related entities follow their owner in deletes and copies.
     */
    DEFAULT, PRIVATELY_OWNED
}
