/*
 * Declares Statistic read operations that, unlike ReadStatisticsService, take no node id and
 * filter only by time window and node type. Also declares a paged variant and a lookup by key.
 */
package com.ibm.cc.svc.stat;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Statistic;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.OrderBy;
import com.ibm.tenx.db.svc.ReadResponse;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Service for retrieving {@link Statistic} objects.
 */
public interface ReadTransferFailuresService extends Serializable {

  /**
   * Uses the same Statistic definition as ReadStatisticsService but registers under this
   * interface's class.
   */
  ServiceFactory<ReadTransferFailuresService> FACTORY =
    new ServiceFactory<ReadTransferFailuresService>(Statistic.DEFINITION, ReadTransferFailuresService.class);

  ReadResponse<Statistic> read(
    final Date from,
    final Date to,
    final NodeType nodeType
  ) throws BaseException;

  /**
   * Adds ordering and start and limit paging to the three filters.
   */
  ReadResponse<Statistic> read(
    final Date from,
    final Date to,
    final NodeType nodeType,
    final List<OrderBy> orderBys,
    final int start,
    final int limit
  ) throws BaseException;

  /**
   * Declares NoSuchObjectException for a key with no matching record.
   */
  Statistic findByKey(
    final Object key,
    final boolean forUpdate
  ) throws NoSuchObjectException;
}
