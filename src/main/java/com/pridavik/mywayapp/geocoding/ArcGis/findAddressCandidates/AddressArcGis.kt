package com.pridavik.mywayapp.geocoding.ArcGis.findAddressCandidates

import com.pridavik.mywayapp.db.entities.Address

object AddressArcGis {
    /** The address parts of an ArcGIS result, in the fields of a HERE address. */
    fun fromArcGis(a: Attributes) = Address(
        a.LongLabel, a.CountryCode, a.CntryName, a.Subregion, a.City, a.District, a.Postal,
        a.StName, a.AddNum, a.RegionAbbr, a.Region
    )
}
