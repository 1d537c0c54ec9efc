/*
 * Counts file transfers whose status is success, completed-with-errors or failed, grouped into
 * day, hour or month buckets, and returns the counts as JSON. Each read overload first validates
 * its inputs and builds a filter with createWhere. It then runs a grouped COUNT query and uses
 * ActivityTimeRange to walk the bucket start times from newest to oldest, emitting one entry per
 * bucket even when the query returned no row for it. The overriding read splits the series by
 * server node type. The package-private read returns a single series and can narrow it to one
 * server type or one server.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.FileTransfer;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.LegacyServiceResponse;
import com.ibm.cc.svc.filetransfer.impl.generated.GetActivitiesByActivityTypeSupport;
import com.ibm.cc.svc.util.ParameterUtil;
import com.ibm.cc.svc.util.ServiceUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.GroupByQuery;
import com.ibm.tenx.db.GroupByResult;
import com.ibm.saas.db.doc.Aggregation.Function;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeDefinition;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.db.svc.ServiceResponse;
import com.ibm.tenx.db.ui.ServiceForm;
import com.ibm.tenx.ws.WebServiceException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class GetActivitiesByActivityTypeServiceImpl extends GetActivitiesByActivityTypeSupport {

	/**
	 * Bucket size for the counts; parseStatUnit maps the request string to it.
	 */
	private enum StatUnit {
		DAY, MONTH, HOUR
	}

	@Override
	protected Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException {
		if (attribute.getName().equals("dvg")) {
			return ParameterUtil.getDvg(value);
		}

		return super.toValue(parentEntity, attribute, value);
	}

	@Override
	protected ServiceResponse read(String statUnitString, Date startDate, Date endDate, Integer durationNumber,
			DataVisibilityGroup dvg, String startTime, String endTime) throws BaseException {

		ServiceUtil.assertRequestedMediaType(getRequestedMediaTypes(), MediaType.JSON);
		// Empty time strings become null, so later steps use their defaults of 00:00 and 23:59.
		startTime = "".equals(startTime) ? null : startTime;
		endTime = "".equals(endTime) ? null : endTime;
		GetActivitiesByActivityTypeServiceImpl.validateInputs(startDate, endDate, startTime, endTime, durationNumber);
		StatUnit statUnit = GetActivitiesByActivityTypeServiceImpl.parseStatUnit(statUnitString);

		// Passing null for both server type and server leaves them unfiltered here.
		Expression where = createWhere(statUnit, startDate, endDate, startTime, endTime, durationNumber, dvg, null,
				null);

		Attribute dateAttribute = parseDateAttribute(statUnit);
		Attribute serverTypeAttribute = FileTransfer.SERVER.append(Server.TYPE);
		// Grouping by server type and then by bucket yields one row per (type, bucket) pair that
		// has at least one transfer.
		GroupByQuery<FileTransfer> groupBy = new GroupByQuery<FileTransfer>(FileTransfer.DEFINITION,
				new Attribute[] { serverTypeAttribute, dateAttribute });

		groupBy.setWhere(where);
		List<GroupByResult> results = groupBy.execute(Function.COUNT, null);
		Map<NodeType, Map<Long, Integer>> countsByNodeType = new HashMap<NodeType, Map<Long, Integer>>();

		for (GroupByResult result : results) {
			NodeType serverType = (NodeType) result.getValue(serverTypeAttribute);

			Map<Long, Integer> counts = countsByNodeType.get(serverType);
			if (counts == null) {
				counts = new HashMap<Long, Integer>();
				countsByNodeType.put(serverType, counts);
			}
			// Buckets are keyed by epoch millis, so a count is only found later if the query's
			// bucket value equals the calendar-derived bucket start to the millisecond.
			counts.put((Long) ((Date) result.getValue(dateAttribute)).getTime(), result.getCount().intValue());
		}

		// Non-system node types with no rows get an empty map, so each of them still gets a full
		// series with null values.
		List<NodeType> nodeTypes = NodeType.getNonSystemNodeTypes();
		for (NodeType type : nodeTypes) {
			if (!countsByNodeType.containsKey(type)) {
				countsByNodeType.put(type, new HashMap<Long, Integer>());
			}
		}
		JSONObject data = new JSONObject();
		JSONObject fileTransferCounts = new JSONObject();
		// The zone offset in millis for the current instant is attached to every entry, so a
		// client can shift timeInMillis.
		long offset = TimeZone.getDefault().getOffset(new Date().getTime());
		int totalItems = 0;

		ActivityTimeRange range = ActivityTimeRange.parse(startDate, endDate, startTime, endTime, statUnit,
				durationNumber);

		// Node types come out in HashMap order, so series order in the JSON isn't fixed.
		Iterator<NodeType> itr = countsByNodeType.keySet().iterator();
		while (itr.hasNext()) {
			NodeType serverType = itr.next();

			Calendar cal = Calendar.getInstance();
			JSONArray serverTypeData = new JSONArray();

			Map<Long, Integer> counts = countsByNodeType.get(serverType);

			startDate = range.getStartDate();
			endDate = range.getEndDate();
			cal.setTimeInMillis(endDate.getTime());

			long startDateMillis = startDate.getTime();
			int seqId = 1;
			// The walk runs from the range end back to its start, one unit per step, so seq_ID 1
			// is always the newest bucket.
			while (cal.getTimeInMillis() >= startDateMillis) {
				JSONObject dateStats = new JSONObject();
				Integer count = counts.get(cal.getTimeInMillis());
				dateStats.setValue("seq_ID", seqId);
				dateStats.setValue("value", count);
				dateStats.setValue("ETZOffset", offset);
				dateStats.setValue("timeInMillis", cal.getTimeInMillis());
				// For the ids, DAY gives the day of year, HOUR gives dayOfYear*100+hour (day 45 at
				// 13:00 gives 4513), and MONTH gives 1 to 12.
				if (statUnit == StatUnit.DAY) {
					dateStats.setValue("id", cal.get(Calendar.DAY_OF_YEAR));
					cal.add(Calendar.DAY_OF_MONTH, -1);
				} else if (statUnit == StatUnit.HOUR) {
					dateStats.setValue("id", cal.get(Calendar.DAY_OF_YEAR) * 100 + cal.get(Calendar.HOUR_OF_DAY));
					cal.add(Calendar.HOUR_OF_DAY, -1);

				} else {
					dateStats.setValue("id", cal.get(Calendar.MONTH) + 1);
					cal.add(Calendar.MONTH, -1);
				}
				serverTypeData.add(dateStats);
				seqId++;
				totalItems++;
			}

			// Each series is keyed by the node type id rendered as a string.
			fileTransferCounts.setValue("" + serverType.getId(), serverTypeData);
		}

		data.setValue("fileTransferCounts", fileTransferCounts);
		data.setValue("totalItems", totalItems);
		return new LegacyServiceResponse(data);
	}

	/**
	 * Holds the bucket-aligned first and last bucket starts that the output loops walk between.
	 */
	protected static class ActivityTimeRange {
		private Date startDate;
		private Date endDate;

		public static ActivityTimeRange parse(Date startDate, Date endDate, String startTime, String endTime,
				StatUnit statUnit, Integer durationNumber) {
			ActivityTimeRange range = new ActivityTimeRange();
			Calendar cal = Calendar.getInstance();

			// With an explicit range, both ends snap to their bucket start. For HOUR the end
			// defaults to 23:59, so it becomes the 23:00 bucket.
			if (startDate != null) {
				if (statUnit == StatUnit.DAY) {
					startDate = normalizeDate(startDate);
					endDate = normalizeDate(endDate);
				} else if (statUnit == StatUnit.HOUR) {
					startDate = normalizeDateHour(startDate, startTime);
					endDate = normalizeDateHour(endDate, endTime == null ? "23:59" : endTime);
				} else {
					startDate = getFirstOfMonth(startDate);
					endDate = getFirstOfMonth(endDate);
				}
			} else {

				// The default durations are 30 days, 24 hours or 12 months, matching the defaults
				// in createWhere.
				if (durationNumber == null) {
					if (statUnit == StatUnit.DAY) {
						durationNumber = 30;
					} else if (statUnit == StatUnit.HOUR) {
						durationNumber = 24;
					} else {
						durationNumber = 12;
					}
				}
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int day = cal.get(Calendar.DAY_OF_MONTH);
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				cal.clear();
				if (statUnit == StatUnit.DAY) {
					cal.set(year, month, day);
					// The range includes today, so 30 days means today's midnight back 29 days,
					// giving 30 buckets.
					cal.add(Calendar.DAY_OF_MONTH, -1 * durationNumber + 1);
					startDate = cal.getTime();
					endDate = normalizeDate(new Date());
				} else if (statUnit == StatUnit.HOUR) {
					cal.set(year, month, day, hour, 0);
					endDate = cal.getTime();
					// The range ends at the current hour, so 24 hours gives a start 23 hours
					// earlier and 24 buckets.
					cal.add(Calendar.HOUR_OF_DAY, -1 * durationNumber + 1);
					startDate = cal.getTime();
				} else {
					cal.set(year, month, 1);
					// The range includes this month, so 12 months gives the first of the month 11
					// months back.
					cal.add(Calendar.MONTH, -1 * durationNumber + 1);
					startDate = cal.getTime();
					endDate = getFirstOfMonth(new Date());
				}
			}

			range.setStartDate(startDate);
			range.setEndDate(endDate);
			return range;
		}

		public Date getStartDate() {
			return startDate;
		}

		public void setStartDate(Date startDate) {
			this.startDate = startDate;
		}

		public Date getEndDate() {
			return endDate;
		}

		public void setEndDate(Date endDate) {
			this.endDate = endDate;
		}
	}

	/**
	 * Selects which precomputed started-time attribute supplies the bucket. For HOUR it also sets
	 * that attribute definition's type to STRING.
	 */
	private Attribute parseDateAttribute(StatUnit statUnit) {
		Attribute dateAttribute = null;
		if (statUnit == StatUnit.DAY) {
			dateAttribute = FileTransfer.STARTED_DAY;
		} else if (statUnit == StatUnit.HOUR) {
			dateAttribute = FileTransfer.STARTED_HOUR;
			AttributeDefinition real = (AttributeDefinition) dateAttribute;
			real.setType(SimpleType.STRING);
		} else
			dateAttribute = FileTransfer.STARTED_MONTH;
		return dateAttribute;
	}

	static void validateInputs(Date startDate, Date endDate, String startTime, String endTime, Integer durationNumber)
			throws WebServiceException {
		// An explicit range needs both dates and excludes durationNumber. An empty time string
		// skips the format check; the callers take it as not given.
		if (startDate != null && endDate == null)
			throw new WebServiceException(400, "If startDate is specified, endDate must also be specified.");
		if (startDate != null && durationNumber != null)
			throw new WebServiceException(400, "If startDate is specified, durationNumber must not be specified.");
		if (startDate == null && endDate != null)
			throw new WebServiceException(400, "If endDate is specified, startDate must also be specified.");
		if (startTime != null && startTime.length() > 0 && !validateTime(startTime)) {
			throw new WebServiceException(400, "If startTime is specified, the format should be HH:mm");
		}
		if (endTime != null && endTime.length() > 0 && !validateTime(endTime)) {
			throw new WebServiceException(400, "If endTime is specified, the format should be HH:mm");
		}
	}

	static boolean validateTime(String time) {
		// A null time counts as valid.
		if (time == null)
			return true;
		DateFormat dateFormat = new SimpleDateFormat("HH:mm");
		// Non-lenient parsing rejects values such as 25:00. Trailing text after a valid prefix
		// is rejected by the pattern check.
		dateFormat.setLenient(false);
		try {
			dateFormat.parse(time);
			return time.matches("\\d+:\\d+");
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Anything other than MONTH or HOUR, case-insensitive, yields DAY. A null argument throws
	 * NullPointerException.
	 */
	static StatUnit parseStatUnit(String statUnitString) {
		StatUnit statUnit = StatUnit.DAY;
		if (statUnitString.equalsIgnoreCase("MONTH"))
			statUnit = StatUnit.MONTH;
		if (statUnitString.equalsIgnoreCase("HOUR"))
			statUnit = StatUnit.HOUR;
		return statUnit;
	}

	ServiceResponse read(String statUnitString, Date startDate, Date endDate, String startTime, String endTime,
			Integer durationNumber, DataVisibilityGroup dvg, NodeType serverType, Server server)
			throws WebServiceException {
		StatUnit statUnit = parseStatUnit(statUnitString);
		startTime = "".equals(startTime) ? null : startTime;
		endTime = "".equals(endTime) ? null : endTime;
		validateInputs(startDate, endDate, startTime, endTime, durationNumber);
		if (durationNumber != null && durationNumber <= 0) {
			throw new WebServiceException(400, "durationNumber is invalid.");
		}
		Expression where = createWhere(statUnit, startDate, endDate, startTime, endTime, durationNumber, dvg, serverType,
				server);

		Attribute dateAttribute = parseDateAttribute(statUnit);
		GroupByQuery<FileTransfer> groupBy = new GroupByQuery<FileTransfer>(FileTransfer.DEFINITION,
				new Attribute[] { dateAttribute });

		groupBy.setWhere(where);
		List<GroupByResult> results = groupBy.execute(Function.COUNT, null);
		Map<Date, Integer> counts = new HashMap<Date, Integer>();

		for (GroupByResult result : results) {
			// Bucket values are kept as Date keys, and Date equality compares millis, so the
			// lookup below has the same exact-match rule.
			counts.put((Date) result.getValue(dateAttribute), result.getCount().intValue());
		}

		ActivityTimeRange range = ActivityTimeRange.parse(startDate, endDate, startTime, endTime, statUnit,
				durationNumber);
		startDate = range.getStartDate();
		endDate = range.getEndDate();

		JSONObject data = new JSONObject();
		long offset = TimeZone.getDefault().getOffset(new Date().getTime());
		int totalItems = 0;
		Calendar cal = Calendar.getInstance();
		cal.setTime(endDate);
		long startDateMillis = startDate.getTime();
		int seqId = 1;
		JSONArray fileTransferCounts = new JSONArray();
		while (cal.getTimeInMillis() >= startDateMillis) {
			JSONObject fileTransferCount = new JSONObject();
			// Buckets without a query row get a null value, not zero.
			Integer count = counts.get(cal.getTime());
			fileTransferCount.setValue("seq_ID", seqId);
			fileTransferCount.setValue("value", count);
			fileTransferCount.setValue("ETZOffset", offset);
			fileTransferCount.setValue("timeInMillis", cal.getTimeInMillis());
			if (statUnit == StatUnit.DAY) {
				fileTransferCount.setValue("id", cal.get(Calendar.DAY_OF_YEAR));
				cal.add(Calendar.DAY_OF_MONTH, -1);
			} else if (statUnit == StatUnit.HOUR) {
				fileTransferCount.setValue("id", cal.get(Calendar.DAY_OF_YEAR) * 100 + cal.get(Calendar.HOUR_OF_DAY));
				cal.add(Calendar.HOUR_OF_DAY, -1);
			} else {
				fileTransferCount.setValue("id", cal.get(Calendar.MONTH) + 1);
				cal.add(Calendar.MONTH, -1);
			}
			fileTransferCounts.add(fileTransferCount);
			seqId++;
			totalItems++;
		}

		data.setValue("fileTransferCounts", fileTransferCounts);
		data.setValue("totalItems", totalItems);
		return new LegacyServiceResponse(data);
	}

	private Expression createWhere(StatUnit statUnit, Date startDate, Date endDate, String startTime, String endTime,
			Integer durationNumber, DataVisibilityGroup dvg, NodeType serverType, Server server) {

		List<String> statuses = new ArrayList<String>(2);
		statuses.add(com.ibm.cc.model.generated.FileTransfer.Status.SUCCESS.getCode());
		statuses.add(com.ibm.cc.model.generated.FileTransfer.Status.COMPLETE_WITH_ERRORS.getCode());
		statuses.add(com.ibm.cc.model.generated.FileTransfer.Status.FAILED.getCode());

		Expression where = FileTransfer.STATUS.isIn(statuses);
		Calendar cal = Calendar.getInstance();

		if (startDate != null) {
			if (startTime == null) {
				startTime = "00:00";
			}
			if (endTime == null) {
				endTime = "23:59";
			}
			startDate = parseDate(startDate, startTime);
			endDate = parseDate(endDate, endTime);
			where = where.and(FileTransfer.STARTED.between(startDate, endDate));
		} else {
			if (durationNumber == null) {
				if (statUnit == StatUnit.DAY) {
					durationNumber = 30;
				} else if (statUnit == StatUnit.HOUR) {
					durationNumber = 24;
				} else {
					durationNumber = 12;
				}
			}

			// DAY and HOUR step back from the current instant without aligning. MONTH aligns to
			// the first of the current month first, so 12 gives the first of the month 12 months
			// back.
			if (statUnit == StatUnit.DAY) {
				cal.add(Calendar.DAY_OF_MONTH, -1 * durationNumber);
			} else if (statUnit == StatUnit.HOUR) {
				cal.add(Calendar.HOUR_OF_DAY, -1 * durationNumber);
			} else {
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				cal.clear();
				cal.set(year, month, 1);
				cal.add(Calendar.MONTH, -1 * durationNumber);
			}

			startDate = cal.getTime();
			endDate = parseDate(new Date(), endTime);
			where = where.and(FileTransfer.STARTED.isGreaterThanOrEqualTo(cal.getTime()));
		}

		// Each optional filter is ANDed on only when its argument is non-null.
		if (dvg != null) {
			where = where.and(FileTransfer.DATA_VISIBILITY_GROUPS.anyAreEqualTo(dvg));
		}

		if (serverType != null) {
			where = where.and(FileTransfer.SERVER.append(Server.TYPE).isEqualTo(serverType));
		}

		if (server != null) {
			where = where.and(FileTransfer.SERVER.isEqualTo(server));
		}

		return where;
	}

	/**
	 * Drops the day and time, giving local midnight on the first of the month.
	 */
	private static Date getFirstOfMonth(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		cal.clear();
		cal.set(year, month, 1);
		return cal.getTime();
	}

	/**
	 * Keeps the local calendar date and sets the time to midnight.
	 */
	private static Date normalizeDate(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		cal.clear();
		cal.set(year, month, day);
		return cal.getTime();
	}

	/**
	 * Takes only the hour from "HH:mm", so "14:45" gives 14:00. A null time gives midnight.
	 */
	private static Date normalizeDateHour(Date d, String time) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		cal.clear();
		if (time != null) {
			String segs[] = time.split(":");
			int hour = Integer.parseInt(segs[0]);
			cal.set(year, month, day, hour, 0);
		} else
			cal.set(year, month, day);
		return cal.getTime();
	}

	/**
	 * Keeps both hour and minute, so "14:45" gives 14:45:00.000 on the date's local day. The time
	 * must contain a colon when it is non-null.
	 */
	private static Date parseDate(Date d, String time) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		cal.clear();
		if (time != null) {
			String segs[] = time.split(":");
			int hour = Integer.parseInt(segs[0]);
			int min = Integer.parseInt(segs[1]);
			cal.set(year, month, day, hour, min);
		} else
			cal.set(year, month, day);
		return cal.getTime();
	}

	@Override
	public ServiceForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url,
			MediaType mediaType) {
		return new GetActivitiesForm(entityDefn, opDefn, entity, url, mediaType);
	}

}
