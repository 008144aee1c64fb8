package bean;

/** Posted by FengshuiMainActivity when its map overlay is shown or hidden. */
public class IfShowMapInFengshuiBean {
    private final boolean showMap;

    public IfShowMapInFengshuiBean(boolean showMap) {
        this.showMap = showMap;
    }

    public boolean isShowMap() {
        return showMap;
    }
}
