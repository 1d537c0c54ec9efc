/*
 * Declares read operations for Statistic records filtered by node id, time window and node type,
 * plus a lookup by key. Implementations are obtained through the shared FACTORY.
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
public interface ReadStatisticsService extends Serializable {

  /**
   * Binds this interface to the Statistic definition.
   */
  ServiceFactory<ReadStatisticsService> FACTORY =
    new ServiceFactory<ReadStatisticsService>(Statistic.DEFINITION, ReadStatisticsService.class);

  ReadResponse<Statistic> read(
    final String nodeId,
    final Date from,
    final Date to,
    final NodeType nodeType
  ) throws BaseException;

  /**
   * Adds ordering and start and limit paging parameters to the four filters of the simpler read.
   */
  ReadResponse<Statistic> read(
    final String nodeId,
    final Date from,
    final Date to,
    final NodeType nodeType,
    final List<OrderBy> orderBys,
    final int start,
    final int limit
  ) throws BaseException;

  /**
   * Looks up one Statistic by key, with forUpdate passed to the lookup. Declares
   * NoSuchObjectException.
   */
  Statistic findByKey(
    final Object key,
    final boolean forUpdate
  ) throws NoSuchObjectException;
}
