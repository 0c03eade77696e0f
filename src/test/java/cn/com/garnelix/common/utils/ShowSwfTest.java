/*
 * Builds chart XML with ShowSwf.getXml from FusionCharts points, in single-series and multi-series
 * form, and checks how attribute values are escaped.
 */
package cn.com.garnelix.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ShowSwfTest {

	/**
	 * Builds one data point; null arguments leave that field unset.
	 */
	private FusionCharts point(String name, String value, String seriesname) {
		FusionCharts fc = new FusionCharts();
		fc.setName(name);
		fc.setValue(value);
		fc.setSeriesname(seriesname);
		return fc;
	}

	@Test
	public void singleAndMultiSeriesXml() {
		FusionCharts graph = new FusionCharts();
		graph.setCaption("销量");
		graph.setDecimalprecision("0");
		graph.setFontsize("12");
		// Caption and decimal precision go on the graph element; the font size appears only on the
		// categories element of the multi-series form.
		assertEquals("<graph caption='销量' decimalPrecision='0'><set name='一月' value='10' /><set name='二月' value='20' /></graph>",
				new ShowSwf().getXml(graph, Arrays.asList(point("一月", "10", null), point("二月", "20", null))));
		// A null point list still yields the bare graph element.
		assertEquals("<graph caption='销量' decimalPrecision='0'></graph>", new ShowSwf().getXml(graph, null));

		// The first list gives the categories; each later list gives one dataset named by its
		// first point's seriesname, and an empty list gives an empty dataset.
		assertEquals("<graph caption='销量' decimalPrecision='0'><categories fontSize='12'><category name='一月' /><category name='二月' /></categories>"
				+ "<dataset seriesname='2024' ><set value='10' /><set value='20' /></dataset><dataset ></dataset></graph>",
				new ShowSwf().getXml(graph, Arrays.asList(point("一月", null, null), point("二月", null, null)),
						Arrays.asList(point(null, "10", "2024"), point(null, "20", null)), new ArrayList<FusionCharts>()));

		// names, hover texts and links are escaped in their attributes
		FusionCharts quoted = point("A&B's", "1", null);
		// Ampersands, apostrophes and angle brackets become XML entities inside attribute values.
		quoted.setHovertext("<b>");
		quoted.setLink("list.jsp?a=1&b=2");
		assertEquals("<graph><set name='A&amp;B&apos;s' value='1' hoverText='&lt;b&gt;' link='list.jsp?a=1&amp;b=2' /></graph>",
				new ShowSwf().getXml(new FusionCharts(), Arrays.asList(quoted)));
	}
}
