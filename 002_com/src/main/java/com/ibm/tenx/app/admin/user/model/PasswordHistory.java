package com.ibm.tenx.app.admin.user.model;

import com.ibm.tenx.db.Entity;

import java.util.Date;

/**
 * One password a user had (hashed), with the date it was set.
 */
public class PasswordHistory
    extends com.ibm.tenx.app.admin.user.model.generated.PasswordHistory
{
    private static final long serialVersionUID = 1L;

    public PasswordHistory()
    {
    }

    /**
     * An entry gets the time it is first saved, unless one was set.
     */
    @Override
    protected void prePersist()
    {
        // The base hook runs first. The date is filled only while it is still null, so a date set
        // before saving is kept.
        super.prePersist();
        if (getCreationDate() == null)
        {
            setCreationDate(new Date());
        }
    }

    /**
     * Sorts the newest entry first; entries without a date come last.
     */
    @Override
    public int compareTo(Entity that)
    {
        if (!(that instanceof PasswordHistory))
        {
            // Entities of another type fall back to the base ordering.
            return super.compareTo(that);
        }
        Date mine = getCreationDate();
        Date theirs = ((PasswordHistory)that).getCreationDate();
        if (mine == null || theirs == null)
        {
            // A dated entry against an undated one gives 0 - 1 = -1. The reverse gives 1 - 0 = 1,
            // and two undated entries give 0.
            return (mine == null ? 1 : 0) - (theirs == null ? 1 : 0);
        }
        // The arguments are swapped so that the later date sorts first.
        return theirs.compareTo(mine);
    }
}
