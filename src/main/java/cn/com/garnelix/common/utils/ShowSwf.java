/*
 * Builds chart XML as one string: a root graph element whose attributes come from a settings
 * object, followed by child elements built from lists of per-point objects. There are two
 * overloads. The first writes one set element per list item. The second writes a categories block
 * from a name list, then one dataset element for each further list. An attribute is written only
 * when its getter returns a non-null, non-empty string. Only name, hoverText, link and seriesname
 * are XML-escaped; every other value is copied verbatim between single quotes.
 */
package cn.com.garnelix.common.utils;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class ShowSwf {
	/**
	 * Used as the loop cursor by both getXml methods, so each call overwrites it. After a call it
	 * refers to the last list element processed; its initial instance is replaced as soon as any
	 * list has an element.
	 */
	FusionCharts fschart = new FusionCharts(); 
    /**
     * Single-series form. It writes the root attributes from fsc, then one self-closing set
     * element per list item, then closes the root. For example, fsc with only caption "Sales" and
     * a list holding one item with name "A&B" and value "5" gives <graph caption='Sales'><set
     * name='A&amp;B' value='5' /></graph>. A null fsc throws NullPointerException at the first
     * getter.
     */
    public String getXml(FusionCharts fsc, List list){
		String strXml="<graph";	
		// Attributes appear in the order of these checks. An empty string is treated like null, so
		// the attribute is left out rather than written as an empty value.
		if(fsc.getBgcolor()!=null&&fsc.getBgcolor().length()>0){
			// The value is inserted without escaping, so the caller must supply text that is
			// already valid inside a single-quoted XML attribute.
			strXml+=" bgColor='"+fsc.getBgcolor()+"'";
		}
		if(fsc.getBgalpha()!=null&&fsc.getBgalpha().length()>0){
			strXml+=" bgAlpha='"+fsc.getBgalpha()+"'";
		}
		if(fsc.getBgswf()!=null&&fsc.getBgswf().length()>0){
			strXml+=" bgSWF='"+fsc.getBgswf()+"'";
		}
		if(fsc.getCanvasbgcolor()!=null&&fsc.getCanvasbgcolor().length()>0){
			strXml+=" canvasBgColor='"+fsc.getCanvasbgcolor()+"'";
		}
		if(fsc.getCanvasbasecolor()!=null&&fsc.getCanvasbasecolor().length()>0){
			strXml+=" canvasBaseColor='"+fsc.getCanvasbasecolor()+"'";
		}
		if(fsc.getCanvasbasedepth()!=null&&fsc.getCanvasbasedepth().length()>0){
			strXml+=" canvasBaseDepth='"+fsc.getCanvasbasedepth()+"'";
		}
		if(fsc.getCanvasbgdepth()!=null&&fsc.getCanvasbgdepth().length()>0){
			strXml+=" canvasBgDepth='"+fsc.getCanvasbgdepth()+"'";
		}
		if(fsc.getShowcanvasbg()!=null&&fsc.getShowcanvasbg().length()>0){
			strXml+=" showCanvasBg='"+fsc.getShowcanvasbg()+"'";
		}
		if(fsc.getShowcanvasbase()!=null&&fsc.getShowcanvasbase().length()>0){
			strXml+=" showCanvasBase='"+fsc.getShowcanvasbase()+"'";
		}
		if(fsc.getCaption()!=null&&fsc.getCaption().length()>0){
			strXml+=" caption='"+fsc.getCaption()+"'";
		}
		if(fsc.getSubcaption()!=null&&fsc.getSubcaption().length()>0){
			strXml+=" subCaption='"+fsc.getSubcaption()+"'";
		}
		if(fsc.getXaxisname()!=null&&fsc.getXaxisname().length()>0){
			strXml+=" xAxisName='"+fsc.getXaxisname()+"'";
		}
		if(fsc.getYaxisname()!=null&&fsc.getYaxisname().length()>0){
			strXml+=" yAxisName='"+fsc.getYaxisname()+"'";
		}
		if(fsc.getYaxisminvalue()!=null&&fsc.getYaxisminvalue().length()>0){
			strXml+=" yAxisMinValue='"+fsc.getYaxisminvalue()+"'";
		}
		if(fsc.getYaxismaxvalue()!=null&&fsc.getYaxismaxvalue().length()>0){
			strXml+=" yAxisMaxValue='"+fsc.getYaxismaxvalue()+"'";
		}
		if(fsc.getShownames()!=null&&fsc.getShownames().length()>0){
			strXml+=" shownames='"+fsc.getShownames()+"'";
		}
		if(fsc.getShowvalues()!=null&&fsc.getShowvalues().length()>0){
			strXml+=" showValues='"+fsc.getShowvalues()+"'";
		}
		if(fsc.getShowlimits()!=null&&fsc.getShowlimits().length()>0){
			strXml+=" showLimits='"+fsc.getShowlimits()+"'";
		}
		if(fsc.getRotatenames()!=null&&fsc.getRotatenames().length()>0){
			strXml+=" rotateNames='"+fsc.getRotatenames()+"'";
		}
		if(fsc.getAnimation()!=null&&fsc.getAnimation().length()>0){
			strXml+=" animation='"+fsc.getAnimation()+"'";
		}
		if(fsc.getBasefont()!=null&&fsc.getBasefont().length()>0){
			strXml+=" baseFont='"+fsc.getBasefont()+"'";
		}
		if(fsc.getBasefontsize()!=null&&fsc.getBasefontsize().length()>0){
			strXml+=" baseFontSize='"+fsc.getBasefontsize()+"'";
		}
		if(fsc.getBasefontcolor()!=null&&fsc.getBasefontcolor().length()>0){
			strXml+=" baseFontColor='"+fsc.getBasefontcolor()+"'";
		}
		if(fsc.getOutcnvbasefont()!=null&&fsc.getOutcnvbasefont().length()>0){
			strXml+=" outCnvBaseFont='"+fsc.getOutcnvbasefont()+"'";
		}
		if(fsc.getOutcnvbasefontsze()!=null&&fsc.getOutcnvbasefontsze().length()>0){
			strXml+=" outCnvBaseFontSze='"+fsc.getOutcnvbasefontsze()+"'";
		}
		if(fsc.getOutcnvbasefontcolor()!=null&&fsc.getOutcnvbasefontcolor().length()>0){
			strXml+=" outCnvBaseFontColor='"+fsc.getOutcnvbasefontcolor()+"'";
		}
		if(fsc.getNumberprefix()!=null&&fsc.getNumberprefix().length()>0){
			strXml+=" numberPrefix='"+fsc.getNumberprefix()+"'";
		}
		if(fsc.getNumbersuffix()!=null&&fsc.getNumbersuffix().length()>0){
			strXml+=" numberSuffix='"+fsc.getNumbersuffix()+"'";
		}
		if(fsc.getFormatnumber()!=null&&fsc.getFormatnumber().length()>0){
			strXml+=" formatNumber='"+fsc.getFormatnumber()+"'";
		}
		if(fsc.getFormatnumberscale()!=null&&fsc.getFormatnumberscale().length()>0){
			strXml+=" formatNumberScale='"+fsc.getFormatnumberscale()+"'";
		}
		if(fsc.getDecimalseparator()!=null&&fsc.getDecimalseparator().length()>0){
			strXml+=" decimalSeparator='"+fsc.getDecimalseparator()+"'";
		}
		if(fsc.getThousandseparator()!=null&&fsc.getThousandseparator().length()>0){
			strXml+=" thousandSeparator='"+fsc.getThousandseparator()+"'";
		}
		if(fsc.getDecimalprecision()!=null&&fsc.getDecimalprecision().length()>0){
			strXml+=" decimalPrecision='"+fsc.getDecimalprecision()+"'";
		}
		if(fsc.getDivlinedecimalprecision()!=null&&fsc.getDivlinedecimalprecision().length()>0){
			strXml+=" divLineDecimalPrecision='"+fsc.getDivlinedecimalprecision()+"'";
		}
		if(fsc.getLimitsdecimalprecision()!=null&&fsc.getLimitsdecimalprecision().length()>0){
			strXml+=" limitsDecimalPrecision='"+fsc.getLimitsdecimalprecision()+"'";
		}
		if(fsc.getNumdivlines()!=null&&fsc.getNumdivlines().length()>0){
			strXml+=" numdivlines='"+fsc.getNumdivlines()+"'";
		}
		if(fsc.getDivlinecolor()!=null&&fsc.getDivlinecolor().length()>0){
			strXml+=" divlinecolor='"+fsc.getDivlinecolor()+"'";
		}
		if(fsc.getDivlinethickness()!=null&&fsc.getDivlinethickness().length()>0){
			strXml+=" divLineThickness='"+fsc.getDivlinethickness()+"'";
		}
		if(fsc.getDivlinealpha()!=null&&fsc.getDivlinealpha().length()>0){
			strXml+=" divLineAlpha='"+fsc.getDivlinealpha()+"'";
		}
		if(fsc.getShowdivlinevalue()!=null&&fsc.getShowdivlinevalue().length()>0){
			strXml+=" showDivLineValue='"+fsc.getShowdivlinevalue()+"'";
		}
		if(fsc.getShowhovercap()!=null&&fsc.getShowhovercap().length()>0){
			strXml+=" showhovercap='"+fsc.getShowhovercap()+"'";
		}
		if(fsc.getHovercapbgcolor()!=null&&fsc.getHovercapbgcolor().length()>0){
			strXml+=" hoverCapBgColor='"+fsc.getHovercapbgcolor()+"'";
		}
		if(fsc.getHovercapbordercolor()!=null&&fsc.getHovercapbordercolor().length()>0){
			strXml+=" hoverCapBorderColor='"+fsc.getHovercapbordercolor()+"'";
		}
		if(fsc.getHovercapsepchar()!=null&&fsc.getHovercapsepchar().length()>0){
			strXml+=" hoverCapSepChar='"+fsc.getHovercapsepchar()+"'";
		}
		if(fsc.getChartleftmargin()!=null&&fsc.getChartleftmargin().length()>0){
			strXml+=" chartLeftMargin='"+fsc.getChartleftmargin()+"'";
		}
		if(fsc.getChartrightmargin()!=null&&fsc.getChartrightmargin().length()>0){
			strXml+=" chartRightMargin='"+fsc.getChartrightmargin()+"'";
		}
		if(fsc.getCharttopmargin()!=null&&fsc.getCharttopmargin().length()>0){
			strXml+=" chartTopMargin='"+fsc.getCharttopmargin()+"'";
		}
		if(fsc.getChartbottommargin()!=null&&fsc.getChartbottommargin().length()>0){
			strXml+=" chartBottomMargin='"+fsc.getChartbottommargin()+"'";
		}		
		
		// Closes the root's opening tag; everything appended after this line is child content.
		strXml+=">";
		// A null list and an empty list give the same result, a root element with no children such
		// as <graph></graph>.
		if(list!=null){	
		for (int i=0;i<list.size();i++){
		// Every element must be a FusionCharts; any other type throws ClassCastException, and a
		// null element throws NullPointerException at getName.
		fschart=(FusionCharts)list.get(i);
		        strXml+="<set";
				if(fschart.getName()!=null&&fschart.getName().length()>0){
			        // escapeXml10 escapes the XML special characters, including the apostrophe, so
			        // a name such as O'Brien cannot end the single-quoted attribute early.
			        strXml+=" name='"+StringEscapeUtils.escapeXml10(fschart.getName())+"'";
				}
				if(fschart.getValue()!=null&&fschart.getValue().length()>0){
			        strXml+=" value='"+fschart.getValue()+"'";
				}
				if(fschart.getColor()!=null&&fschart.getColor().length()>0){
			        strXml+=" color='"+fschart.getColor()+"'";
				}
				if(fschart.getHovertext()!=null&&fschart.getHovertext().length()>0){
			        strXml+=" hoverText='"+StringEscapeUtils.escapeXml10(fschart.getHovertext())+"'";
				}
				if(fschart.getLink()!=null&&fschart.getLink().length()>0){
			        strXml+=" link='"+StringEscapeUtils.escapeXml10(fschart.getLink())+"'";
				}
				if(fschart.getAlpha()!=null&&fschart.getAlpha().length()>0){
			        strXml+=" alpha='"+fschart.getAlpha()+"'";
				}
				if(fschart.getShowname()!=null&&fschart.getShowname().length()>0){
			        strXml+=" showName='"+fschart.getShowname()+"'";
				}
				// Each point becomes a self-closing element, even when every field is empty, in
				// which case the output is <set />.
				strXml+=" />";				
		}		
	    }
		strXml+="</graph>";			
		return strXml;
    }
    
    /**
     * Multi-series form. namelist supplies the category labels, and each varargs list supplies one
     * series. A call with only fsc and one list resolves to the fixed-arity overload above,
     * because Java prefers it over varargs. So this method runs only when at least one value list
     * is passed, or when an explicit empty List[] is passed, which yields categories and no
     * datasets. For example, names Jan and Feb with one series whose first item has seriesname
     * North, color FF0000 and value 3, and second item value 4, gives <categories><category
     * name='Jan' /><category name='Feb' /></categories><dataset seriesname='North' color='FF0000'
     * ><set value='3' /><set value='4' /></dataset> inside the root.
     */
    public String getXml(FusionCharts fsc, List namelist,List... valuelist){
		String strXml="<graph";	
		// This root-attribute block matches the one in the single-series method line for line; an
		// attribute added to one must be added to the other to keep the two outputs alike.
		if(fsc.getBgcolor()!=null&&fsc.getBgcolor().length()>0){
			strXml+=" bgColor='"+fsc.getBgcolor()+"'";
		}
		if(fsc.getBgalpha()!=null&&fsc.getBgalpha().length()>0){
			strXml+=" bgAlpha='"+fsc.getBgalpha()+"'";
		}
		if(fsc.getBgswf()!=null&&fsc.getBgswf().length()>0){
			strXml+=" bgSWF='"+fsc.getBgswf()+"'";
		}
		if(fsc.getCanvasbgcolor()!=null&&fsc.getCanvasbgcolor().length()>0){
			strXml+=" canvasBgColor='"+fsc.getCanvasbgcolor()+"'";
		}
		if(fsc.getCanvasbasecolor()!=null&&fsc.getCanvasbasecolor().length()>0){
			strXml+=" canvasBaseColor='"+fsc.getCanvasbasecolor()+"'";
		}
		if(fsc.getCanvasbasedepth()!=null&&fsc.getCanvasbasedepth().length()>0){
			strXml+=" canvasBaseDepth='"+fsc.getCanvasbasedepth()+"'";
		}
		if(fsc.getCanvasbgdepth()!=null&&fsc.getCanvasbgdepth().length()>0){
			strXml+=" canvasBgDepth='"+fsc.getCanvasbgdepth()+"'";
		}
		if(fsc.getShowcanvasbg()!=null&&fsc.getShowcanvasbg().length()>0){
			strXml+=" showCanvasBg='"+fsc.getShowcanvasbg()+"'";
		}
		if(fsc.getShowcanvasbase()!=null&&fsc.getShowcanvasbase().length()>0){
			strXml+=" showCanvasBase='"+fsc.getShowcanvasbase()+"'";
		}
		if(fsc.getCaption()!=null&&fsc.getCaption().length()>0){
			strXml+=" caption='"+fsc.getCaption()+"'";
		}
		if(fsc.getSubcaption()!=null&&fsc.getSubcaption().length()>0){
			strXml+=" subCaption='"+fsc.getSubcaption()+"'";
		}
		if(fsc.getXaxisname()!=null&&fsc.getXaxisname().length()>0){
			strXml+=" xAxisName='"+fsc.getXaxisname()+"'";
		}
		if(fsc.getYaxisname()!=null&&fsc.getYaxisname().length()>0){
			strXml+=" yAxisName='"+fsc.getYaxisname()+"'";
		}
		if(fsc.getYaxisminvalue()!=null&&fsc.getYaxisminvalue().length()>0){
			strXml+=" yAxisMinValue='"+fsc.getYaxisminvalue()+"'";
		}
		if(fsc.getYaxismaxvalue()!=null&&fsc.getYaxismaxvalue().length()>0){
			strXml+=" yAxisMaxValue='"+fsc.getYaxismaxvalue()+"'";
		}
		if(fsc.getShownames()!=null&&fsc.getShownames().length()>0){
			strXml+=" shownames='"+fsc.getShownames()+"'";
		}
		if(fsc.getShowvalues()!=null&&fsc.getShowvalues().length()>0){
			strXml+=" showValues='"+fsc.getShowvalues()+"'";
		}
		if(fsc.getShowlimits()!=null&&fsc.getShowlimits().length()>0){
			strXml+=" showLimits='"+fsc.getShowlimits()+"'";
		}
		if(fsc.getRotatenames()!=null&&fsc.getRotatenames().length()>0){
			strXml+=" rotateNames='"+fsc.getRotatenames()+"'";
		}
		if(fsc.getAnimation()!=null&&fsc.getAnimation().length()>0){
			strXml+=" animation='"+fsc.getAnimation()+"'";
		}
		if(fsc.getBasefont()!=null&&fsc.getBasefont().length()>0){
			strXml+=" baseFont='"+fsc.getBasefont()+"'";
		}
		if(fsc.getBasefontsize()!=null&&fsc.getBasefontsize().length()>0){
			strXml+=" baseFontSize='"+fsc.getBasefontsize()+"'";
		}
		if(fsc.getBasefontcolor()!=null&&fsc.getBasefontcolor().length()>0){
			strXml+=" baseFontColor='"+fsc.getBasefontcolor()+"'";
		}
		if(fsc.getOutcnvbasefont()!=null&&fsc.getOutcnvbasefont().length()>0){
			strXml+=" outCnvBaseFont='"+fsc.getOutcnvbasefont()+"'";
		}
		if(fsc.getOutcnvbasefontsze()!=null&&fsc.getOutcnvbasefontsze().length()>0){
			strXml+=" outCnvBaseFontSze='"+fsc.getOutcnvbasefontsze()+"'";
		}
		if(fsc.getOutcnvbasefontcolor()!=null&&fsc.getOutcnvbasefontcolor().length()>0){
			strXml+=" outCnvBaseFontColor='"+fsc.getOutcnvbasefontcolor()+"'";
		}
		if(fsc.getNumberprefix()!=null&&fsc.getNumberprefix().length()>0){
			strXml+=" numberPrefix='"+fsc.getNumberprefix()+"'";
		}
		if(fsc.getNumbersuffix()!=null&&fsc.getNumbersuffix().length()>0){
			strXml+=" numberSuffix='"+fsc.getNumbersuffix()+"'";
		}
		if(fsc.getFormatnumber()!=null&&fsc.getFormatnumber().length()>0){
			strXml+=" formatNumber='"+fsc.getFormatnumber()+"'";
		}
		if(fsc.getFormatnumberscale()!=null&&fsc.getFormatnumberscale().length()>0){
			strXml+=" formatNumberScale='"+fsc.getFormatnumberscale()+"'";
		}
		if(fsc.getDecimalseparator()!=null&&fsc.getDecimalseparator().length()>0){
			strXml+=" decimalSeparator='"+fsc.getDecimalseparator()+"'";
		}
		if(fsc.getThousandseparator()!=null&&fsc.getThousandseparator().length()>0){
			strXml+=" thousandSeparator='"+fsc.getThousandseparator()+"'";
		}
		if(fsc.getDecimalprecision()!=null&&fsc.getDecimalprecision().length()>0){
			strXml+=" decimalPrecision='"+fsc.getDecimalprecision()+"'";
		}
		if(fsc.getDivlinedecimalprecision()!=null&&fsc.getDivlinedecimalprecision().length()>0){
			strXml+=" divLineDecimalPrecision='"+fsc.getDivlinedecimalprecision()+"'";
		}
		if(fsc.getLimitsdecimalprecision()!=null&&fsc.getLimitsdecimalprecision().length()>0){
			strXml+=" limitsDecimalPrecision='"+fsc.getLimitsdecimalprecision()+"'";
		}
		if(fsc.getNumdivlines()!=null&&fsc.getNumdivlines().length()>0){
			strXml+=" numdivlines='"+fsc.getNumdivlines()+"'";
		}
		if(fsc.getDivlinecolor()!=null&&fsc.getDivlinecolor().length()>0){
			strXml+=" divlinecolor='"+fsc.getDivlinecolor()+"'";
		}
		if(fsc.getDivlinethickness()!=null&&fsc.getDivlinethickness().length()>0){
			strXml+=" divLineThickness='"+fsc.getDivlinethickness()+"'";
		}
		if(fsc.getDivlinealpha()!=null&&fsc.getDivlinealpha().length()>0){
			strXml+=" divLineAlpha='"+fsc.getDivlinealpha()+"'";
		}
		if(fsc.getShowdivlinevalue()!=null&&fsc.getShowdivlinevalue().length()>0){
			strXml+=" showDivLineValue='"+fsc.getShowdivlinevalue()+"'";
		}
		if(fsc.getShowhovercap()!=null&&fsc.getShowhovercap().length()>0){
			strXml+=" showhovercap='"+fsc.getShowhovercap()+"'";
		}
		if(fsc.getHovercapbgcolor()!=null&&fsc.getHovercapbgcolor().length()>0){
			strXml+=" hoverCapBgColor='"+fsc.getHovercapbgcolor()+"'";
		}
		if(fsc.getHovercapbordercolor()!=null&&fsc.getHovercapbordercolor().length()>0){
			strXml+=" hoverCapBorderColor='"+fsc.getHovercapbordercolor()+"'";
		}
		if(fsc.getHovercapsepchar()!=null&&fsc.getHovercapsepchar().length()>0){
			strXml+=" hoverCapSepChar='"+fsc.getHovercapsepchar()+"'";
		}
		if(fsc.getChartleftmargin()!=null&&fsc.getChartleftmargin().length()>0){
			strXml+=" chartLeftMargin='"+fsc.getChartleftmargin()+"'";
		}
		if(fsc.getChartrightmargin()!=null&&fsc.getChartrightmargin().length()>0){
			strXml+=" chartRightMargin='"+fsc.getChartrightmargin()+"'";
		}
		if(fsc.getCharttopmargin()!=null&&fsc.getCharttopmargin().length()>0){
			strXml+=" chartTopMargin='"+fsc.getCharttopmargin()+"'";
		}
		if(fsc.getChartbottommargin()!=null&&fsc.getChartbottommargin().length()>0){
			strXml+=" chartBottomMargin='"+fsc.getChartbottommargin()+"'";
		}		
		
		strXml+=">";
		// The font, fontSize and fontColor settings of fsc are read only here and apply to the
		// categories element, not to the root.
		strXml+="<categories";
		if(fsc.getFont()!=null&&fsc.getFont().length()>0){
			strXml+=" font='"+fsc.getFont()+"'";
		}
		if(fsc.getFontsize()!=null&&fsc.getFontsize().length()>0){
			strXml+=" fontSize='"+fsc.getFontsize()+"'";
		}
		if(fsc.getFontcolor()!=null&&fsc.getFontcolor().length()>0){
			strXml+=" fontColor='"+fsc.getFontcolor()+"'";
		}
		strXml+=">";				
		// Unlike the single-series method, there is no null check here: a null namelist throws
		// NullPointerException, while an empty one gives <categories></categories>.
		for (int i=0;i<namelist.size();i++){
		// Category elements accept the same optional attributes as the single-series set elements,
		// with the same escaping rules.
		fschart=(FusionCharts)namelist.get(i);
		        strXml+="<category";
				if(fschart.getName()!=null&&fschart.getName().length()>0){
			        strXml+=" name='"+StringEscapeUtils.escapeXml10(fschart.getName())+"'";
				}
				if(fschart.getValue()!=null&&fschart.getValue().length()>0){
			        strXml+=" value='"+fschart.getValue()+"'";
				}
				if(fschart.getColor()!=null&&fschart.getColor().length()>0){
			        strXml+=" color='"+fschart.getColor()+"'";
				}
				if(fschart.getHovertext()!=null&&fschart.getHovertext().length()>0){
			        strXml+=" hoverText='"+StringEscapeUtils.escapeXml10(fschart.getHovertext())+"'";
				}
				if(fschart.getLink()!=null&&fschart.getLink().length()>0){
			        strXml+=" link='"+StringEscapeUtils.escapeXml10(fschart.getLink())+"'";
				}
				if(fschart.getAlpha()!=null&&fschart.getAlpha().length()>0){
			        strXml+=" alpha='"+fschart.getAlpha()+"'";
				}
				if(fschart.getShowname()!=null&&fschart.getShowname().length()>0){
			        strXml+=" showName='"+fschart.getShowname()+"'";
				}
				strXml+=" />";				
		}
		strXml+="</categories>";		


		
	 // Series are written in argument order. A null entry among the varargs lists throws
	 // NullPointerException at size().
	 for (List vlist : valuelist) {	
			// The opening tag is left unclosed so that series attributes can be added. It is
			// closed either when the first point is read or, for an empty list, after the loop.
			strXml+="<dataset";			
			for (int i=0;i<vlist.size();i++){
			fschart=(FusionCharts)vlist.get(i);
			// Series-level attributes come only from the first element; seriesname and color on
			// later elements are ignored. The first element also supplies the first point's value,
			// so it is both the series header and a data point.
			if(i==0){	
				if(fschart.getSeriesname()!=null&&fschart.getSeriesname().length()>0){
			        strXml+=" seriesname='"+StringEscapeUtils.escapeXml10(fschart.getSeriesname())+"'";
				}
				if(fschart.getColor()!=null&&fschart.getColor().length()>0){
			        strXml+=" color='"+fschart.getColor()+"'";
				}
				// Closing the tag here means the attributes must be written before any set
				// element; moving this line after the set would produce malformed XML.
				strXml+=" >";
			}	
			       strXml+="<set";
				// Only the value is read for each point; the name, link and other fields of series
				// items are not written. Points match categories only by position, and nothing
				// checks that a series has as many points as namelist has names.
				if(fschart.getValue()!=null&&fschart.getValue().length()>0){
			        strXml+=" value='"+fschart.getValue()+"'";
				}
				strXml+=" />";				
			}
			// an empty series still needs its opening tag closed
			if(vlist.isEmpty()){
				strXml+=" >";
			}
		// An empty series produces <dataset ></dataset>, with no attributes, because the header
		// step at index 0 never runs.
		strXml+="</dataset>";		
	    }
		// The result holds only the element tree, with no XML declaration in front.
		strXml+="</graph>";	
 
		return strXml;
    }    
}
