package com.ibm.saas.file.xlsx;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.openxml4j.exceptions.OpenXML4JException;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Reads in an Excel 2007+ spreadsheet.
 */
public class Spreadsheet {

	/** The cell types. */
	private enum CellType {BOOLEAN, INLINE_STRING, STRING_INDEX, NUMBER, FORMULA}

	/** The rows of data in the spreadsheet. */
	private List<Row> _rows = new ArrayList<Row>();
	 
	/** True to set the first row in the worksheet as the header row. */
	private boolean _firstRowIsHeader = false;
	
	
	/**
	 * Create a spreadsheet from a local file.
	 * 
	 * @param filePath
	 * 	The absolute local path to the file.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(String filePath) throws FileException {
		this(filePath, null);
	}
	
	
	/**
	 * Create a spreadsheet from a local file and passes the rows to the processor.
	 * 
	 * @param filePath
	 * 	The absolute local path to the file.
	 * @param processor
	 * 	The row processor.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 * @see #Spreadsheet(IFile, RowProcessor)
	 */
	public Spreadsheet(String filePath, RowProcessor processor) throws FileException {
		this(new LocalFile(filePath), processor);
	}
	
	
	/**
	 * Create a spreadsheet from a local file.
	 * 
	 * @param file
	 * 	The local file.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(File file) throws FileException {
		this(file, null);
	}
	
	
	/**
	 * Create a spreadsheet from a local file and passes the rows to the processor.
	 * 
	 * @param file
	 * 	The local file.
	 * @param processor
	 * 	The row processor.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 * @see #Spreadsheet(IFile, RowProcessor)
	 */
	public Spreadsheet(File file, RowProcessor processor) throws FileException {
		this(new LocalFile(file), processor);
	}
	
	
	/**
	 * Create a spreadsheet from a file.
	 * 
	 * @param file
	 * 	The file.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(IFile file) throws FileException {
		this(file.getInputStream());
	}
	
	
	/**
	 * Create a spreadsheet from a file and passes the rows to the optional processor.
	 * 
	 * <p>If the processor is NULL, then the rows can be accessed through {@link #getRowCount()} and {@link #getRow(int)}; 
	 * otherwise the rows are passed to the processor and are not stored internally.</p>
	 * 
	 * <p>Large spreadsheets can consume a lot of memory, so if processing typically takes a long time or the data set is
	 * expected to be very large, using an internally-stored data set can lead to an OutOfMemoryError; therefore, providing 
	 * an implementation of {@link RowProcessor} is recommended.</p>
	 * 
	 * @param file
	 * 	The file.
	 * @param processor
	 * 	The optional row processor.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(IFile file, RowProcessor processor) throws FileException {
		this(file.getInputStream(), processor);
	}
	
	
	/**
	 * Create a spreadsheet from an input stream.
	 * 
	 * @param is
	 * 	The input stream containing the spreadsheet from which the internal data is loaded.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(InputStream is) throws FileException {
		this(is, null);
	}
	
	
	/**
	 * Create a spreadsheet from an input stream and passes the rows to the optional processor.
	 * 
	 * @param is
	 * 	The input stream containing the spreadsheet from which the internal data is loaded.
	 * @param processor
	 * 	The optional row processor.
	 * @throws FileException
	 * 	If a problem occurred reading the spreadsheet.
	 */
	public Spreadsheet(InputStream is, RowProcessor processor) throws FileException {
		MyHandler handler = null;
		
		try {
			// The whole package is opened from the stream. The stream is closed in the finally
			// block whether or not parsing succeeds.
			OPCPackage pkg = OPCPackage.open(is);
			XSSFReader r = new XSSFReader( pkg );
			SharedStringsTable strings = (SharedStringsTable) r.getSharedStringsTable();
			StylesTable styles = r.getStylesTable();
			
			// A Xerces SAX parser is requested by class name, so that parser must be on the
			// classpath or creation throws SAXException.
			XMLReader parser = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
			// do not resolve external entities in the sheet XML
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			
			// The handler either adds rows to this spreadsheet or hands them to the processor,
			// depending on whether the processor is null.
			handler = new MyHandler(this, strings, styles, processor);
			parser.setContentHandler(handler);
			
			Iterator<InputStream> sheets = r.getSheetsData();
			// Only the first worksheet is read. A workbook with no sheets produces no rows, and
			// onStart is never called.
			if (sheets.hasNext()) {
				if (processor != null)
					processor.onStart();
				
				InputStream sheetInput = sheets.next();
				
				InputSource sheetSource = new InputSource(sheetInput);
				// The handler throws StopProcessingException out of parse when the processor
				// returns false. It is caught below as a normal stop.
				parser.parse(sheetSource);
				
				sheetInput.close();
			}
		} catch (InvalidFormatException e) {
			// Checked parsing failures are rethrown unchecked, even though the constructor
			// declares FileException.
			throw new BaseRuntimeException(e);
		} catch (IOException e) {
			throw new BaseRuntimeException(e);
		} catch (OpenXML4JException e) {
			throw new BaseRuntimeException(e);
		} catch (SAXException e) {
			throw new BaseRuntimeException(e);
		}
		catch(StopProcessingException e) {
			// stop parsing
		}
		finally {
			// onEnd runs even when onStart did not, including when a failure occurred or the
			// workbook had no sheets.
			if (processor != null)
				processor.onEnd();
			
			StreamUtil.close(is);
		}
	}
	
	
	public void add(Row row) {
		_rows.add(row);
	}
	
	
	/**
	 * Specifies if the first row in the spreadsheet is the header or just another row.
	 * 
	 * @param firstRowIsHeader
	 * 	True if the first row in the worksheet should be treated as the header row; otherwise false.
	 */
	public void setFirstRowIsHeader(boolean firstRowIsHeader) {
		_firstRowIsHeader = firstRowIsHeader;
	}
	
	
	/**
	 * @return
	 * 	The number of rows in the spreadsheet.
	 */
	public int getRowCount() {
		assertNoProcessor();
		return _rows.size();
	}

	
	/**
	 * Get the row a the specified index.
	 * 
	 * @param index
	 * 	The row index.
	 * @return
	 * 	The row.
	 */
	public Row getRow(int index) {
		assertNoProcessor();
		return _rows.get(index);
	}
	
	
	private void assertNoProcessor() {
		if (_rows == null)
			throw new BaseRuntimeException("Spreadsheet rows are not available when used with a row processor!");
	}
	
	
	/**
	 * Build an Excel workbook from the rows.
	 * 
	 * @return
	 * 	The workbook.
	 */
	private Workbook getWorkbook() {
		Workbook wb = new XSSFWorkbook();
		Sheet sheet = wb.createSheet("Sheet1");

		CreationHelper createHelper = wb.getCreationHelper();
		CellStyle dateCellStyle = wb.createCellStyle();
		dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat("m/d/yyyy hh:mm:ss"));
		
		int rowNum = 0;
		// The header flag only affects writing, where the first row is written in bold as text.
		// Reading is unaffected.
		if (_firstRowIsHeader && !_rows.isEmpty()) {
			Row headerRow = _rows.get(rowNum);
			
			org.apache.poi.ss.usermodel.Row hRow = sheet.createRow(rowNum);
			rowNum++;
			
			int colNum = 0;
			
			CellStyle headerStyle = wb.createCellStyle();
			Font headerFont = wb.createFont();
			headerFont.setBold(true);
			headerStyle.setFont(headerFont);

			for (Object value : headerRow) {
				Cell cell = hRow.createCell(colNum);
				cell.setCellStyle(headerStyle);
				
				if (value != null)
					cell.setCellValue(value.toString());
				
				colNum++;
			}
		}
		
		// write out the rows
		for (; rowNum < _rows.size(); rowNum++) {
			org.apache.poi.ss.usermodel.Row ssRow = sheet.createRow(rowNum);
			
			int colNum = 0;
			
			for (Object value : _rows.get(rowNum)) {
				Cell cell = ssRow.createCell(colNum);
				
				// A null leaves the cell blank. Other unknown types are written as their toString
				// text.
				if (value != null) {
					if (value instanceof Boolean)
						cell.setCellValue(((Boolean)value).booleanValue());
					else if (value instanceof Date)  {
						cell.setCellValue((Date)value);
						cell.setCellStyle(dateCellStyle);
					}
					else if (value instanceof Number)
						cell.setCellValue(((Number)value).doubleValue());
					else
						cell.setCellValue(value.toString());
				}
				
				colNum++;
			}
		}
		
		// Only the columns present in the first row are auto-sized, so wider later rows keep the
		// default width.
		if (!_rows.isEmpty()) {
			// auto size as many columns as the first row has cells
			for (int colNum = 0; colNum < _rows.get(0).size(); colNum++) 
				sheet.autoSizeColumn(colNum);
		}
		
		return wb;
	}
	
	
	/**
	 * Write this spreadsheet to the provided output stream.
	 * 
	 * @param os
	 * 	The output stream to receive the output of the workbook.
	 */
	public void write(OutputStream os) {
		Workbook wb = getWorkbook();
		
		try {
			wb.write(os);
			os.flush();
		} catch (IOException e) {
			throw new BaseRuntimeException(e);
		}
		
		try {
			// The workbook is closed only after a successful write. A write failure throws before
			// this point.
			wb.close();
		} catch (IOException e) {
			throw new BaseRuntimeException(e);
		}
	}
	
	
	/**
	 * @see org.xml.sax.helpers.DefaultHandler
	 */
	private static final class MyHandler extends DefaultHandler {
	
		private static final String INLINESTR = "is";
		private static final String CELL = "c";
		private static final String ROW = "row";
		private static final String VALUE = "v";
		
		private Spreadsheet _ss;
		private SharedStringsTable _strings;
		private StylesTable _styles;
		
		private boolean _inRow;
		private boolean _inCell;
		private StringBuffer _currentValue = new StringBuffer();
		private CellType _currentType;
		private List<Object> _currentRow = new ArrayList<Object>();
		private boolean _capturing;
		private int _nextExpectedColumn;
		private int _currentFormatIndex;
		private String _currentFormatString;
		
		private RowProcessor _processor;
		
		
		private MyHandler(Spreadsheet ss, SharedStringsTable strings, StylesTable styles, RowProcessor processor) {
			_ss = ss;
			_strings = strings;
			_styles = styles;
			_processor = processor;
		}
		
		
		/*
		 * (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			// Starting a row resets the column counter and clears the shared buffer. Any row
			// already handed out is a separate copy.
			if (name.equals(ROW)) {
				_nextExpectedColumn = 0;
				_inRow = true;
				_currentRow.clear();
			}
			else if (_inRow) {
				if (name.equals(CELL)) {
					String cellName = attributes.getValue("r");
					// Cell references give the column. Missing leading cells are padded below so
					// that list index equals column index.
					int columnIndex = getColumnIndex(cellName);
					// Column indexes are zero-based, so any value of 16384 or more lies beyond the
					// last column.
					if (columnIndex >= SpreadsheetVersion.EXCEL2007.getMaxColumns())
						throw new BaseRuntimeException("Read cell " + cellName + " beyond the last column of the worksheet!");
					
					while (_nextExpectedColumn < columnIndex) {
						_currentRow.add(null);
						_nextExpectedColumn++;
					}
					// This can only be reached when the cell's column is lower than the next
					// expected one, which means it is out of order or duplicated.
					if (_nextExpectedColumn != columnIndex)
						throw new BaseRuntimeException("Read cell " + attributes.getValue("r") + " but was expecting " + _nextExpectedColumn + "!");
					
					_inCell = true;
					_currentType = null;
					
					String cellType = attributes.getValue("t");
					if (cellType != null && !cellType.equals("n")) {
						// Error cells ("e") are read as their error text.
						if (cellType.equals("b"))
							_currentType = CellType.BOOLEAN;
						else if (cellType.equals("e")) _currentType = CellType.FORMULA;
						else if (cellType.equals("inlineStr")) {
							_currentType = CellType.INLINE_STRING;
						}
						else if (cellType.equals("s"))
							_currentType = CellType.STRING_INDEX;
						else if (cellType.equals("str")) 
							_currentType = CellType.FORMULA;
						else if (cellType.equals("n")) 
							_currentType = CellType.NUMBER;
						else
							throw new BaseRuntimeException("Unexpected cell type: " + cellType);
					}
					else {
						// Cells without a type, or typed "n", are numbers. Their style decides whether the number
						// is shown as a date. An unparsable or absent style falls back to style 0.
						String style = attributes.getValue("s");
						int styleIndex = 0;
						try {
							styleIndex = Integer.parseInt(style);
						} catch (Throwable t) {/*ignore*/}
						
						XSSFCellStyle cellStyle = _styles.getStyleAt(styleIndex);
						_currentFormatIndex = cellStyle.getDataFormat();
						_currentFormatString = cellStyle.getDataFormatString();
						
						// When the style has no format string, the built-in format for the index
						// is used instead.
						if (_currentFormatString == null) 
							_currentFormatString = BuiltinFormats.getBuiltinFormat(_currentFormatIndex);
						
						_currentType = CellType.NUMBER;
					}
					
					// The counter is advanced here so the next cell can be checked for gaps.
					_nextExpectedColumn++;
				}
				else if (_inCell) {
					// Only a "v" element or the element named by INLINESTR starts capturing text.
					// Other child elements are ignored.
					if (name.equals(VALUE)) {
						_capturing = true;
						_currentValue.setLength(0);
					}
					else if (name.equals(INLINESTR)) {
						_capturing = true;
						_currentValue.setLength(0);
						_currentType = CellType.INLINE_STRING;
					}
				}
			}
		}
		
		
		/**
		 * Get the column index from an Excel cell name, such as "A1" or "AF13".
		 * 
		 * @param s
		 * 	The cell name (ex. "A1")
		 * @return
		 * 	The column index.
		 */
		private static int getColumnIndex(String s) {
			// remove the number
			for (int i = 0; i < s.length(); i++) {
				if (Character.isDigit(s.charAt(i))) {
					s = s.substring(0, i);
					break;
				}
			}
			
			int index = 0;
			
			for (int i = 0; i < s.length(); i++) {
				// Letters are read as base-26 digits with A=1. For example, "AF13" becomes "AF",
				// which is 1*26 + 6 = 32, giving index 31. "A1" gives 0.
				int letterValue = (s.charAt(i) - 'A') + 1;
				double multiplier =  Math.pow(26, s.length() - i - 1);
				index += letterValue * multiplier;
			}
			
			return index - 1;
		}
		
	
		/*
		 * (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			// The current row is copied into a new Row, because the buffer is cleared at the next
			// row start.
			if (name.equals(ROW)) {
				Row row = new Row(_currentRow);
				if (_processor == null)
					_ss._rows.add(row);
				else {
					boolean continueProcessing = _processor.onRead(row);
					// Throwing is the only way to end SAX parsing early. The constructor catches
					// this exception.
					if (!continueProcessing)
						throw new StopProcessingException();
				}
				_inRow = false;
			}
			else if (name.equals(CELL)) {
				if (!_inRow) throw new BaseRuntimeException();
				if (!_inCell) throw new BaseRuntimeException();
				
				Object value = null;
				
				// A cell that never captured text is added as null, which keeps the column
				// positions aligned.
				if (_capturing) {
					if (_currentType == null)
						throw new BaseRuntimeException("capturing but don't know what type!");
					
					if (_currentValue.length() > 0) {
						switch(_currentType) {
							case BOOLEAN: {
								// Any value whose first character is not '0' is treated as true.
								value = (_currentValue.length() > 0 && _currentValue.charAt(0) != '0');
								break;
							}
							case NUMBER: 
							{
								try {
									// Text that Double rejects is parsed with BigDecimal. If that
									// also fails, NumberFormatException propagates.
									value = Double.parseDouble(_currentValue.toString());
								}
								catch(NumberFormatException e) {
									// fall back to parsing as a BigDecimal
									value = new BigDecimal(_currentValue.toString()).doubleValue();
								}
								
								
								
								// The date check uses the format found at the cell's start,
								// because only styled numeric cells set it.
								if (_currentFormatString != null && DateUtil.isADateFormat(_currentFormatIndex, _currentFormatString)) 
									value = DateUtil.getJavaDate((Double)value);
								
								break;
							}
							case INLINE_STRING: 
							{
								value = _currentValue.toString();
								break;
							}
							case FORMULA: 
							{
								value = _currentValue.toString();
								break;
							}
							case STRING_INDEX: 
							{
								// For shared strings, the value is an index into the shared
								// strings table. It is converted to plain text.
								int idx = Integer.parseInt(_currentValue.toString());
								value = _strings.getItemAt(idx).getString();
								break;
							}
						}
					}
				}
				
				// Every cell end adds exactly one entry, so together with the padding the list
				// index matches the column.
				_currentRow.add(value);
				_inCell = false;
				_currentValue.setLength(0);
				_capturing = false;
			}
		}
		
		
		/*
		 * (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// Text is collected for anything inside a cell, including text split across several
			// characters() calls.
			if (_inCell)
				_currentValue.append(ch, start, length);
		}
		
	} // MyHandler
	
	
	
	/**
	 * Exception to signal processing should stop.
	 */
	private static final class StopProcessingException extends BaseRuntimeException {}
	
}
