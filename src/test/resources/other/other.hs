<helpset>
  <title>Other Help</title>
  <maps><mapref location="map.xml"/></maps>
  <view><label>Other Contents</label><type>oracle.help.navigator.tocNavigator.TOCNavigator</type><data>toc.xml</data></view>
</helpset>
