/*
 * Holds one complete hike as a JSON text constant: a named trip with start and end timestamps, a
 * tag list and an ordered array of hikingRecords. Each record pairs a description with an ISO-8601
 * timestamp carrying a +08:00 offset, a weather word and a latitude and longitude, and some
 * records add an image name. Nothing in this code parses the text. Because it is a fixed literal,
 * every reader gets the same string, and changing the sample means editing the literal itself.
 */
package net.evvoro.evvoro.data.local.room

/**
 * DATA is the object's only member, so the object has no state beyond this constant. Reading it
 * has no side effects and needs no setup or call order. Declaring it as a const val makes it a
 * compile-time constant that Kotlin inlines at each use site instead of reading it from a field at
 * run time.
 */
object Sample{
        /**
         * The text is built from adjacent string literals joined with +, which Kotlin folds into
         * one constant; the escaped quotes and \n keep it valid, indented JSON. When editing,
         * close every record but the last with a comma, because a missing or trailing comma makes
         * the array invalid. The top-level start matches the first record's date and end matches
         * the last record's. Each record repeats its latitude, longitude and date inside location
         * with identical values, so change both copies together. Only 4 of the 19 records carry an
         * image field, and weather uses Clear, Cloudy and Fog.
         */
        const val DATA = "{\n" +
                "  \"name\": \"Yushan Main Peak (Sample)\",\n" +
                "  \"start\": \"2014-09-28T02:00:00+08:00\",\n" +
                "  \"end\": \"2014-09-30T06:05:00+08:00\",\n" +
                "  \"tags\": [\"Yushan\"],\n" +
                "  \"hikingRecords\": [\n" +
                "    {\n" +
                "      \"recordDescription\": \"Rented a SUV at Carplus.\",\n" +
                "      \"date\": \"2014-09-28T02:00:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 25.0014268,\n" +
                "      \"longitude\": 121.5391141,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":25.0014268,\n" +
                "        \"longitude\":121.5391141,\n" +
                "        \"date\":\"2014-09-28T02:00:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Taichung to pick up friends and ate lunch.\",\n" +
                "      \"date\": \"2014-09-28T05:00:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 24.1683806,\n" +
                "      \"longitude\": 120.6383053,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":24.1683806,\n" +
                "        \"longitude\":120.6383053,\n" +
                "        \"date\":\"2014-09-28T05:00:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Dong-Pu Lodge and rested.\",\n" +
                "      \"date\": \"2014-09-28T09:12:00+08:00\",\n" +
                "      \"weather\": \"Cloudy\",\n" +
                "      \"latitude\": 23.4844154,\n" +
                "      \"longitude\": 120.8860168,\n" +
                "      \"image\": \"Dong-Pu Lodge\",\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4844154,\n" +
                "        \"longitude\":120.8860168,\n" +
                "        \"date\":\"2014-09-28T09:12:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Got up and ate breakfirst.\",\n" +
                "      \"date\": \"2014-09-28T22:00:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4844154,\n" +
                "      \"longitude\": 120.8860168,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4844154,\n" +
                "        \"longitude\":120.8860168,\n" +
                "        \"date\":\"2014-09-28T22:00:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Hand in the YuShan Park admission permit and the mountain admission permit.\",\n" +
                "      \"date\": \"2014-09-28T23:20:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4815027,\n" +
                "      \"longitude\": 120.8865371,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4815027,\n" +
                "        \"longitude\":120.8865371,\n" +
                "        \"date\":\"2014-09-28T23:20:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Tataka Anbu YuShan trailhead.\",\n" +
                "      \"date\": \"2014-09-28T23:40:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.475723,\n" +
                "      \"longitude\": 120.899961,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.475723,\n" +
                "        \"longitude\":120.899961,\n" +
                "        \"date\":\"2014-09-28T23:40:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Meng-Lu Pavilion and took a break.\",\n" +
                "      \"date\": \"2014-09-29T00:46:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4726748,\n" +
                "      \"longitude\": 120.9069053,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4726748,\n" +
                "        \"longitude\":120.9069053,\n" +
                "        \"date\":\"2014-09-29T00:46:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived the fork road of YuShan Main Peak and YuShan Front Peak and took a break.\",\n" +
                "      \"date\": \"2014-09-29T00:46:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.470773,\n" +
                "      \"longitude\": 120.917147,\n" +
                "      \"image\": \"the fork road of main and front\",\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.470773,\n" +
                "        \"longitude\":120.917147,\n" +
                "        \"date\":\"2014-09-29T00:46:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Dignity Tree Pavilion and took a break.\",\n" +
                "      \"date\": \"2014-09-29T03:00:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4661869,\n" +
                "      \"longitude\": 120.9310357,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4661869,\n" +
                "        \"longitude\":120.9310357,\n" +
                "        \"date\":\"2014-09-29T03:00:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived The Great Precipice and took a break.\",\n" +
                "      \"date\": \"2014-09-29T04:28:00+08:00\",\n" +
                "      \"weather\": \"Fog\",\n" +
                "      \"latitude\": 23.467703,\n" +
                "      \"longitude\": 120.939061,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.467703,\n" +
                "        \"longitude\":120.939061,\n" +
                "        \"date\":\"2014-09-29T04:28:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived Paiyun Lodge.\",\n" +
                "      \"date\": \"2014-09-29T06:52:00+08:00\",\n" +
                "      \"weather\": \"Fog\",\n" +
                "      \"latitude\": 23.466,\n" +
                "      \"longitude\": 120.95,\n" +
                "      \"image\": \"Paiyun Lodge\",\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.466,\n" +
                "        \"longitude\":120.95,\n" +
                "        \"date\":\"2014-09-29T06:52:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Dinner\",\n" +
                "      \"date\": \"2014-09-29T09:00:00+08:00\",\n" +
                "      \"weather\": \"Fog\",\n" +
                "      \"latitude\": 23.466,\n" +
                "      \"longitude\": 120.95,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.466,\n" +
                "        \"longitude\":120.95,\n" +
                "        \"date\":\"2014-09-29T09:00:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Got up and ate breakfirst\",\n" +
                "      \"date\": \"2014-09-29T18:30:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.466,\n" +
                "      \"longitude\": 120.95,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.466,\n" +
                "        \"longitude\":120.95,\n" +
                "        \"date\":\"2014-09-29T18:30:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived the fork road of YuShan Main Peak, Yuanfong Cabin, and Paiyun Lodge.\",\n" +
                "      \"date\": \"2014-09-29T19:30:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.469238,\n" +
                "      \"longitude\": 120.956035,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.469238,\n" +
                "        \"longitude\":120.956035,\n" +
                "        \"date\":\"2014-09-29T19:30:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Arrived YuShan Main Peak!!!!\",\n" +
                "      \"date\": \"2014-09-29T21:30:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.47,\n" +
                "      \"longitude\": 120.957,\n" +
                "      \"image\": \"YuShan Main Peak\",\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.47,\n" +
                "        \"longitude\":120.957,\n" +
                "        \"date\":\"2014-09-29T21:30:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Went back to the fork road of YuShan Main Peak, Yuanfong Cabin, and Paiyun Lodge.\",\n" +
                "      \"date\": \"2014-09-29T23:50:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.469238,\n" +
                "      \"longitude\": 120.956035,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.469238,\n" +
                "        \"longitude\":120.956035,\n" +
                "        \"date\":\"2014-09-29T23:50:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Went back to Paiyun Lodge.\",\n" +
                "      \"date\": \"2014-09-30T01:30:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4667157,\n" +
                "      \"longitude\": 120.9489466,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4667157,\n" +
                "        \"longitude\":120.9489466,\n" +
                "        \"date\":\"2014-09-30T01:30:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Went back to Dignity Tree Pavilion and took a break.\",\n" +
                "      \"date\": \"2014-09-30T03:58:00+08:00\",\n" +
                "      \"weather\": \"Clear\",\n" +
                "      \"latitude\": 23.4661869,\n" +
                "      \"longitude\": 120.9310357,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.4661869,\n" +
                "        \"longitude\":120.9310357,\n" +
                "        \"date\":\"2014-09-30T03:58:00+08:00\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"recordDescription\": \"Went back to Tataka Anbu YuShan trailhead.\",\n" +
                "      \"date\": \"2014-09-30T06:05:00+08:00\",\n" +
                "      \"weather\": \"Fog\",\n" +
                "      \"latitude\": 23.475723,\n" +
                "      \"longitude\": 120.899961,\n" +
                "      \"location\":{\n" +
                "        \"latitude\":23.475723,\n" +
                "        \"longitude\":120.899961,\n" +
                "        \"date\":\"2014-09-30T06:05:00+08:00\"\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}\n"
}
