/*
 * Holds 59 named String properties, each field with exactly one getter and one setter and no other
 * logic. Every value is stored and returned exactly as given: nothing parses, checks or converts
 * it, and an unset property is null. No property depends on another, so they can be set in any
 * order.
 */
package cn.com.garnelix.common.utils;

public class FusionCharts {

	/**
	 * All fields start null; the class sets no defaults.
	 */
	private String bgcolor;
	private String bgalpha;
	private String bgswf;
	private String canvasbgcolor;
	private String canvasbasecolor;
	private String canvasbasedepth;
	private String canvasbgdepth;
	private String showcanvasbg;
	private String showcanvasbase;
	private String caption;
	private String subcaption;
	private String xaxisname;
	private String yaxisname;
	/**
	 * yaxisminvalue and yaxismaxvalue are held separately and are never compared with each other.
	 */
	private String yaxisminvalue;
	private String yaxismaxvalue;
	private String shownames;
	private String showvalues;
	private String showlimits;
	private String rotatenames;
	private String animation;
	private String basefont;
	private String basefontsize;
	private String basefontcolor;
	private String outcnvbasefont;
	/**
	 * Under JavaBeans naming the property name comes from getOutcnvbasefontsze and
	 * setOutcnvbasefontsze, so renaming the field or its accessors changes the name that
	 * reflective callers use.
	 */
	private String outcnvbasefontsze;
	private String outcnvbasefontcolor;
	private String numberprefix;
	private String numbersuffix;
	private String formatnumber;
	private String formatnumberscale;
	private String decimalseparator;
	private String thousandseparator;
	private String decimalprecision;
	private String divlinedecimalprecision;
	private String limitsdecimalprecision;
	private String numdivlines;
	private String divlinecolor;
	private String divlinethickness;
	private String divlinealpha;
	private String showdivlinevalue;
	private String showhovercap;
	private String hovercapbgcolor;
	private String hovercapbordercolor;
	private String hovercapsepchar;
	private String chartleftmargin;
	private String chartrightmargin;
	private String charttopmargin;
	private String chartbottommargin;
	private String name;
	private String value;
	private String color;
	private String hovertext;
	private String link;
	private String alpha;
	private String showname;
	private String font;
	private String fontsize;
	private String fontcolor;
	private String seriesname;

	/**
	 * Setters keep the String they receive, so the getter returns it unchanged, including null or
	 * an empty string.
	 */
	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public String getFontcolor() {
		return fontcolor;
	}

	public void setFontcolor(String fontcolor) {
		this.fontcolor = fontcolor;
	}

	public String getFontsize() {
		return fontsize;
	}

	public void setFontsize(String fontsize) {
		this.fontsize = fontsize;
	}

	public String getSeriesname() {
		return seriesname;
	}

	public void setSeriesname(String seriesname) {
		this.seriesname = seriesname;
	}

	public String getAlpha() {
		return alpha;
	}

	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public String getBasefont() {
		return basefont;
	}

	public void setBasefont(String basefont) {
		this.basefont = basefont;
	}

	public String getBasefontcolor() {
		return basefontcolor;
	}

	public void setBasefontcolor(String basefontcolor) {
		this.basefontcolor = basefontcolor;
	}

	public String getBasefontsize() {
		return basefontsize;
	}

	public void setBasefontsize(String basefontsize) {
		this.basefontsize = basefontsize;
	}

	public String getBgalpha() {
		return bgalpha;
	}

	public void setBgalpha(String bgalpha) {
		this.bgalpha = bgalpha;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

	public String getBgswf() {
		return bgswf;
	}

	public void setBgswf(String bgswf) {
		this.bgswf = bgswf;
	}

	public String getCanvasbasecolor() {
		return canvasbasecolor;
	}

	public void setCanvasbasecolor(String canvasbasecolor) {
		this.canvasbasecolor = canvasbasecolor;
	}

	public String getCanvasbasedepth() {
		return canvasbasedepth;
	}

	public void setCanvasbasedepth(String canvasbasedepth) {
		this.canvasbasedepth = canvasbasedepth;
	}

	public String getCanvasbgcolor() {
		return canvasbgcolor;
	}

	public void setCanvasbgcolor(String canvasbgcolor) {
		this.canvasbgcolor = canvasbgcolor;
	}

	public String getCanvasbgdepth() {
		return canvasbgdepth;
	}

	public void setCanvasbgdepth(String canvasbgdepth) {
		this.canvasbgdepth = canvasbgdepth;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getChartbottommargin() {
		return chartbottommargin;
	}

	public void setChartbottommargin(String chartbottommargin) {
		this.chartbottommargin = chartbottommargin;
	}

	public String getChartleftmargin() {
		return chartleftmargin;
	}

	public void setChartleftmargin(String chartleftmargin) {
		this.chartleftmargin = chartleftmargin;
	}

	public String getChartrightmargin() {
		return chartrightmargin;
	}

	public void setChartrightmargin(String chartrightmargin) {
		this.chartrightmargin = chartrightmargin;
	}

	public String getCharttopmargin() {
		return charttopmargin;
	}

	public void setCharttopmargin(String charttopmargin) {
		this.charttopmargin = charttopmargin;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getDecimalprecision() {
		return decimalprecision;
	}

	public void setDecimalprecision(String decimalprecision) {
		this.decimalprecision = decimalprecision;
	}

	public String getDecimalseparator() {
		return decimalseparator;
	}

	public void setDecimalseparator(String decimalseparator) {
		this.decimalseparator = decimalseparator;
	}

	public String getDivlinealpha() {
		return divlinealpha;
	}

	public void setDivlinealpha(String divlinealpha) {
		this.divlinealpha = divlinealpha;
	}

	public String getDivlinecolor() {
		return divlinecolor;
	}

	public void setDivlinecolor(String divlinecolor) {
		this.divlinecolor = divlinecolor;
	}

	public String getDivlinedecimalprecision() {
		return divlinedecimalprecision;
	}

	public void setDivlinedecimalprecision(String divlinedecimalprecision) {
		this.divlinedecimalprecision = divlinedecimalprecision;
	}

	public String getDivlinethickness() {
		return divlinethickness;
	}

	public void setDivlinethickness(String divlinethickness) {
		this.divlinethickness = divlinethickness;
	}

	public String getFormatnumber() {
		return formatnumber;
	}

	public void setFormatnumber(String formatnumber) {
		this.formatnumber = formatnumber;
	}

	public String getFormatnumberscale() {
		return formatnumberscale;
	}

	public void setFormatnumberscale(String formatnumberscale) {
		this.formatnumberscale = formatnumberscale;
	}

	public String getHovercapbgcolor() {
		return hovercapbgcolor;
	}

	public void setHovercapbgcolor(String hovercapbgcolor) {
		this.hovercapbgcolor = hovercapbgcolor;
	}

	public String getHovercapbordercolor() {
		return hovercapbordercolor;
	}

	public void setHovercapbordercolor(String hovercapbordercolor) {
		this.hovercapbordercolor = hovercapbordercolor;
	}

	public String getHovercapsepchar() {
		return hovercapsepchar;
	}

	public void setHovercapsepchar(String hovercapsepchar) {
		this.hovercapsepchar = hovercapsepchar;
	}

	public String getHovertext() {
		return hovertext;
	}

	public void setHovertext(String hovertext) {
		this.hovertext = hovertext;
	}

	public String getLimitsdecimalprecision() {
		return limitsdecimalprecision;
	}

	public void setLimitsdecimalprecision(String limitsdecimalprecision) {
		this.limitsdecimalprecision = limitsdecimalprecision;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumberprefix() {
		return numberprefix;
	}

	public void setNumberprefix(String numberprefix) {
		this.numberprefix = numberprefix;
	}

	public String getNumbersuffix() {
		return numbersuffix;
	}

	public void setNumbersuffix(String numbersuffix) {
		this.numbersuffix = numbersuffix;
	}

	public String getNumdivlines() {
		return numdivlines;
	}

	public void setNumdivlines(String numdivlines) {
		this.numdivlines = numdivlines;
	}

	public String getOutcnvbasefont() {
		return outcnvbasefont;
	}

	public void setOutcnvbasefont(String outcnvbasefont) {
		this.outcnvbasefont = outcnvbasefont;
	}

	public String getOutcnvbasefontcolor() {
		return outcnvbasefontcolor;
	}

	public void setOutcnvbasefontcolor(String outcnvbasefontcolor) {
		this.outcnvbasefontcolor = outcnvbasefontcolor;
	}

	public String getOutcnvbasefontsze() {
		return outcnvbasefontsze;
	}

	public void setOutcnvbasefontsze(String outcnvbasefontsze) {
		this.outcnvbasefontsze = outcnvbasefontsze;
	}

	public String getRotatenames() {
		return rotatenames;
	}

	public void setRotatenames(String rotatenames) {
		this.rotatenames = rotatenames;
	}

	public String getShowcanvasbase() {
		return showcanvasbase;
	}

	public void setShowcanvasbase(String showcanvasbase) {
		this.showcanvasbase = showcanvasbase;
	}

	public String getShowcanvasbg() {
		return showcanvasbg;
	}

	public void setShowcanvasbg(String showcanvasbg) {
		this.showcanvasbg = showcanvasbg;
	}

	public String getShowdivlinevalue() {
		return showdivlinevalue;
	}

	public void setShowdivlinevalue(String showdivlinevalue) {
		this.showdivlinevalue = showdivlinevalue;
	}

	public String getShowhovercap() {
		return showhovercap;
	}

	public void setShowhovercap(String showhovercap) {
		this.showhovercap = showhovercap;
	}

	public String getShowlimits() {
		return showlimits;
	}

	public void setShowlimits(String showlimits) {
		this.showlimits = showlimits;
	}

	public String getShowname() {
		return showname;
	}

	public void setShowname(String showname) {
		this.showname = showname;
	}

	public String getShownames() {
		return shownames;
	}

	public void setShownames(String shownames) {
		this.shownames = shownames;
	}

	public String getShowvalues() {
		return showvalues;
	}

	public void setShowvalues(String showvalues) {
		this.showvalues = showvalues;
	}

	public String getSubcaption() {
		return subcaption;
	}

	public void setSubcaption(String subcaption) {
		this.subcaption = subcaption;
	}

	public String getThousandseparator() {
		return thousandseparator;
	}

	public void setThousandseparator(String thousandseparator) {
		this.thousandseparator = thousandseparator;
	}

	/**
	 * Returned as stored; callers that need a number must parse the String themselves.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getXaxisname() {
		return xaxisname;
	}

	public void setXaxisname(String xaxisname) {
		this.xaxisname = xaxisname;
	}

	public String getYaxismaxvalue() {
		return yaxismaxvalue;
	}

	public void setYaxismaxvalue(String yaxismaxvalue) {
		this.yaxismaxvalue = yaxismaxvalue;
	}

	public String getYaxisminvalue() {
		return yaxisminvalue;
	}

	public void setYaxisminvalue(String yaxisminvalue) {
		this.yaxisminvalue = yaxisminvalue;
	}

	public String getYaxisname() {
		return yaxisname;
	}

	public void setYaxisname(String yaxisname) {
		this.yaxisname = yaxisname;
	}
}
